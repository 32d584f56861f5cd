/*
 * A single callback, execute(), taking no arguments and returning nothing.
 */
package com.x16.coe.fsc.cmd;

public interface IReqAfterDo {

    void execute();
}
