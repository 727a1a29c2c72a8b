/*
 * Singleton that plays a looping background track from a raw resource and one-off clips from the
 * assets. The on/off setting is loaded from and saved to SharePUtil, and play() starts or pauses
 * the background according to it. play(String) pauses the background and plays a clip. When a clip
 * ends or fails, the registered OnUpdate listener receives PLAY_COMPLETE. register must be called
 * before any clip plays, because both callbacks use the listener directly.
 */
package com.solvavan.crazeguess.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MusicUtil implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	private static final String TAG = "Music";
	public static MusicUtil musicUtil;
	private SharePUtil sharep;
	private boolean isOpen;
	/**
	 * The background is started or paused by play() and stop() only while this is true.
	 */
	public boolean isErrExit = true;
	private MediaPlayer player;
	private MediaPlayer music;
	private OnUpdate update;
	private Context context;
	
	public static MusicUtil getInstance(Context context)
	{
		if(musicUtil == null)
		{
			musicUtil = new MusicUtil(context.getApplicationContext());
		}
		return musicUtil;
	}
	
	private MusicUtil(Context context)
	{
		sharep = SharePUtil.getInstance(context);
		isOpen = sharep.hasMusic(); 
		// The background player is created once and loops, so it is only paused and resumed, never
		// rebuilt.
		player = MediaPlayer.create(context,Utils.getIdentifier(context, "background", "raw"));
		player.setLooping(true);
		this.context = context;
	}
	
	public void setMusicStatus(boolean isOpen)
	{
		this.isOpen = isOpen;
		sharep.saveMusic(isOpen);
	}
	
	public boolean isOpen()
	{
		return isOpen;
	}
	
	public void play()
	{
		if(isOpen)
		{
			if(!player.isPlaying() && isErrExit)
			{
				Log.d(TAG, "player start()");
				player.start();
			}
		}else{
			if(player.isPlaying())
			{
				player.pause();
				Log.d(TAG, "player pause()");
			}
			
		}
	}	
	
	public void stop()
	{
		if(music!=null )
		{
			// A clip is stopped and released here only while it is playing; a finished clip has
			// already been released by onCompletion.
			if(music.isPlaying())
			{				
				music.stop();
				music.release();
				music = null;
			}
		}
		if(player.isPlaying() && isErrExit)
		{
			player.pause();
			Log.d(TAG, "player pause()");
		}
	}
	
	public void play(String musicFile)
	{
		if(player.isPlaying())
		{
			player.pause();
		}
		// Releasing the previous clip first keeps at most one clip player alive.
		if(music != null)
		{
			music.release();
		}
		music = new MediaPlayer();
		music.setOnCompletionListener(this);
		music.setOnErrorListener(this);
		try {
			AssetFileDescriptor fd = context.getAssets().openFd(musicFile);
			music.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());  
			fd.close();
			// prepare is synchronous, so start runs only once the clip is ready.
			music.prepare();  
			music.start();  
		} catch (IOException e1) {
			// On any failure the half-built player is released and cleared, and the listener is
			// not notified from here.
			e1.printStackTrace();
			music.release();
			music = null;
		} catch (IllegalArgumentException e2) {
			e2.printStackTrace();
			music.release();
			music = null;
		} catch (IllegalStateException e3) {
			e3.printStackTrace();
			music.release();
			music = null;
		}
	}
	
	public void register(OnUpdate listener)
	{
		update = listener;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mp.release();
		music = null;
		update.onUpdate(OnUpdate.PLAY_COMPLETE,null);
		Log.d(TAG, "music onError()");
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		music = null;
		update.onUpdate(OnUpdate.PLAY_COMPLETE,null);
		Log.d(TAG, "music onCompletion()");
	}
}
