/*
 * Contract for an indicator tied to a ViewFlow, told of view switches and scrolls.
 */
package com.x16.coe.fsc.bannerview;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	public void setViewFlow(ViewFlow viewFlow);

	public void onScrolled(int h, int v, int oldh, int oldv);
}
