/*
 * Result object under fixed event id 32774 that holds one file path string, null until
 * setQrCodeFileFath is called.
 */
package com.obdarex.core.process.entity;

public class ResponseLoginUserQrcodeEntity extends ResponseEntity {
	
	private String mQrCodeFileFath;

	public ResponseLoginUserQrcodeEntity() {
		super(32774);
	}

	public String getQrCodeFileFath() {
		return mQrCodeFileFath;
	}

	public void setQrCodeFileFath(String qrCodeFileFath) {
		this.mQrCodeFileFath = qrCodeFileFath;
	}
}
