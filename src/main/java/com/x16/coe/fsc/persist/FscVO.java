package com.x16.coe.fsc.persist;

import java.io.Serializable;

/**
 * Base of the value classes. Serializable, since the user and what it holds are written to user.ser.
 */
public class FscVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
