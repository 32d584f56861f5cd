/*
 * Callback that puts a bitmap delivered by NativeImageLoader into the held ImageView, ignoring the
 * result whenever the bitmap or the view is null.
 */
package com.x16.coe.fsc.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class NativeImage implements NativeImageLoader.NativeImageCallBack{
	private ImageView image;
	
	/**
	 * 
	 * @param image
	 */
	public NativeImage(ImageView image) {
		this.image = image;
	}

	@Override
	public void onImageLoader(Bitmap bitmap, String path) {
		if(bitmap!=null && image!=null){
			image.setImageBitmap(bitmap);
		}
	}

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}

}
