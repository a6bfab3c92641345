/*
 * Binds SimpleAdapter values to ImageViews by loading the drawable whose resource id is the value
 * from the add-on's own package resources. Returning false for other views leaves SimpleAdapter's
 * default binding to them.
 */
package com.velnenor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.velnenor.addons.AddOn;

final class DrawableViewBinder implements android.widget.SimpleAdapter.ViewBinder {
	final VelneNor keyboard;
	final AddOn dataHolder;
	DrawableViewBinder(VelneNor velnenor, AddOn addOn)
	{
	    keyboard = velnenor;
	    dataHolder = addOn;
	}

	public final boolean setViewValue(View view, Object obj, String s)
	{
		boolean flag = false;
		if (view instanceof ImageView) {
			// obj must be an Integer resource id that is valid in the add-on's package, because it
			// is resolved against that package's resources and not the app's.
			Drawable drawable = dataHolder.getPackageContext().getResources().getDrawable(((Integer)obj).intValue());
			((ImageView)view).setImageDrawable(drawable);
			flag = true;
		} 
		return flag;
	}
}
