/*
 * Record dialog that shows itself through a RecordDialogOverlay, created anew on each open and
 * linked back to this dialog so the overlay can reach it.
 */
package com.prilevex.impl;

import com.prilevex.AppContext;
import com.prilevex.device.RecordDialog;
import com.prilevex.operations.RecordDialogOverlay;

public class DefaultRecordDialog extends RecordDialog{

	@Override
	protected void openDialog() {
		overlay = new RecordDialogOverlay(AppContext.getContext());
		overlay.dialog = this;
		overlay.showOverlay(getVolumnMeterView());
	}

	@Override
	protected void closeDialog() {
		overlay.closeOverlay();
	}

	@Override
	public void setTimeInMilliseconds(int timeInMilliseconds) {
		// This depends on openDialog having created the overlay; DeviceShell.record shows the
		// dialog before setting the time.
		overlay.setTimeInMilliseconds(timeInMilliseconds);
	}

	@Override
	public void setTimeExpired() {
		overlay.setTimeExpired();
	}
	
	private RecordDialogOverlay overlay;	
}
