/*
 * Configures the shared Universal Image Loader instance and builds two display option sets, one
 * for icons and one for snapshots. Both sets are kept in static fields for other classes to pass
 * when loading images. init must run before any image is loaded through ImageLoader.getInstance().
 */
package com.solvavan.crazeguess.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderUtil {
	public static DisplayImageOptions iconDisplayOpts;
	public static DisplayImageOptions snapshotDisplayOpts;
	
	public static void init(Context context)
	{
		// Three loader threads just below normal priority, a 4 MB memory cache, disk cache files
		// named by an MD5 hash, and requests served first in, first out.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 1)
				.threadPoolSize(3)
				.memoryCacheSize(4 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.build();
		ImageLoader.getInstance().init(config);
		
		// Both option sets show the launcher icon when the URI is empty or loading fails.
		iconDisplayOpts = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(Utils.getIdentifier(context, "ic_launcher", "drawable"))
				.showImageOnFail(Utils.getIdentifier(context, "ic_launcher", "drawable"))
				.cacheInMemory(true)
				.build();
		
		// Snapshots are also decoded with power-of-two subsampling, which keeps large images
		// smaller in memory.
		snapshotDisplayOpts = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(Utils.getIdentifier(context, "ic_launcher", "drawable"))
		.showImageOnFail(Utils.getIdentifier(context, "ic_launcher", "drawable"))
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
				
	    
	}
}
