/*
 * Shows a downloaded picture in an ImageView as a rounded-corner thumbnail, or the no_image
 * placeholder when there is no file. It keeps a scaled copy named "thum_" plus the downloaded
 * file's name, found through Tools.getImageFileByName, so later displays read the small file.
 */
package com.renvora.jngs.minshengxinwen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.renvora.plat.util.DownLoadRollingPicTask;
import com.renvora.plat.util.ImageUtils;
import com.renvora.plat.util.Tools;
import com.renvora.yxplatform.R;

import java.io.File;

public class DownLoadPic_topimg extends DownLoadRollingPicTask
{

	public DownLoadPic_topimg(Context parentActivity, String picUrlString, ImageView ivImageView)
	{
		super(parentActivity, picUrlString, ivImageView);
	}

	@Override
	protected void onPostExecute(File result)
	{
		if (result != null)
		{
			if (result.exists())
			{
				// For a download named a.jpg this looks up thum_a.jpg; a null result gives no
				// place for a thumbnail, so the placeholder is shown.
				File file = Tools.getImageFileByName("thum_" + result.getName());
				if (file == null)
				{
					imView.setImageResource(R.drawable.no_image);
					return;
				}
				if (file.exists() || file.isDirectory())
				{
					BitmapFactory.Options options = new BitmapFactory.Options();

					Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

					imView.setImageBitmap(ImageUtils.getRoundedCornerBitmap(b, 5));
				}				
				else
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					Bitmap b = BitmapFactory.decodeFile(result.getAbsolutePath(), options);
					// No cached thumbnail yet: decode the full image, scale it with the 200 and
					// 150 bounds, and save it at the thumbnail path before showing it.
					b = Tools.CompressImage(b, 200, 150);
					ImageUtils.saveBitmapTofile(b, file.getAbsolutePath());
					imView.setImageBitmap(ImageUtils.getRoundedCornerBitmap(b, 5));
				}
			}
			
			
			else
				imView.setImageResource(R.drawable.no_image);
		} 
		else
			imView.setImageResource(R.drawable.no_image);

	}
}
