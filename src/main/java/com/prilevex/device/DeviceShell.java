/*
 * Central access point for device features: playback, photo capture and picking, file picking and
 * sound recording, each delegated to a replaceable implementation with a default. Playback allows
 * one file at a time: a play request during playback stops the current file, and the new path
 * starts from the old file's completion runnable. Recording picks a new mp4 path and shows the
 * record dialog. A 90 ms timer then updates the elapsed time and volume meter and stops at the
 * time limit. The dialog's close and the recorder's completion both lead to one result for the
 * caller: the path, or null.
 */
package com.prilevex.device;

import android.view.View;

import com.prilevex.AppContext;
import com.prilevex.AppEventDispatcher;
import com.prilevex.R;
import com.prilevex.TimeSpan;
import com.prilevex.impl.DefaultAlbum;
import com.prilevex.impl.DefaultCamera;
import com.prilevex.impl.DefaultFileBrowser;
import com.prilevex.impl.DefaultPlayer;
import com.prilevex.impl.DefaultRecordDialog;
import com.prilevex.impl.DefaultRecorder;
import com.prilevex.impl.DefaultVolumnMeter;
import com.prilevex.timer.TickTimer;
import com.prilevex.tools.StringHelper;
import com.prilevex.tools.ViewExtensions;

import java.io.File;
import java.util.Date;

public class DeviceShell {
	
	/**
	 * Created lazily on the first getInstance call and shared after that, so setters called once
	 * affect every later caller.
	 */
	private static DeviceShell instance;
	public static DeviceShell getInstance(){
		if(instance == null)
			instance = new DeviceShell();
		return instance;
	}
	private DeviceShell(){	}

	private Player player = new DefaultPlayer();
	public void setPlayer(Player player){
		this.player = player;
	}
	private Camera camera = new DefaultCamera();	
	public void setCamera(Camera camera){
		this.camera  = camera;		
	}
	private Album album = new DefaultAlbum();
	public void setAlbum(Album album){
		this.album = album;
	}	
	private FileBrowser fileBrowser = new DefaultFileBrowser();
	public void setFileBeowser(FileBrowser fileBrowser){
		this.fileBrowser = fileBrowser;
	}
	private Recorder recorder = new DefaultRecorder();
	public void setRecorder(Recorder recorder){
		this.recorder = recorder;
	}	
	private RecordDialog recordDialog = new DefaultRecordDialog();
	public void setRecordDialog(RecordDialog recordDialog){
		this.recordDialog = recordDialog;
	}	
	/**
	 * Stored as a class rather than a view so that each recording builds a fresh meter view for
	 * the current context.
	 */
	private Class<?> volumnMeterClass = DefaultVolumnMeter.class;	
	public void setVolumnMeterClass(Class<?> volumnMeterClass){
		this.volumnMeterClass = volumnMeterClass;
	}
	
	
	
	private String playingFilePath;
	public String getPlayingFilePath(){
		return playingFilePath;
	}
	private String scheduledPlayingFilePath;
	public void play(final String filePath){
		// If file A is playing and play(B) arrives, A is stopped and B is only remembered. B
		// starts when A's completion runnable clears playingFilePath and calls play(B), which then
		// takes the else branch.
		if(playingFilePath != null){
			player.stop(); 
			scheduledPlayingFilePath = filePath;			
		}else{
			// A null or empty path starts nothing and sends no events.
			if(StringHelper.isNullOrEmpty(filePath))
				return;
			playingFilePath = filePath;
			player.play(filePath, new Runnable(){
				@Override
				public void run(){					
					playPollTimer.stop();
					playPollTimer = null;
					AppEventDispatcher.dispatchAppStopPlayingAudio(playingFilePath);
					playingFilePath = null;
					if(scheduledPlayingFilePath != null){
						play(scheduledPlayingFilePath);
						scheduledPlayingFilePath = null;
					}
				}});
			// Elapsed time is measured from the wall clock at this moment, and the duration is
			// read once, so progress events do not ask the player for its position.
			final long startPlayTime = new Date().getTime();
			final TimeSpan duration = player.getDuration();
			playPollTimer = new TickTimer(TimeSpan.fromMilliseconds(90), new Runnable(){
				@Override
				public void run(){
					onPlayPoll(startPlayTime, duration);
				}});
			playPollTimer.start();
			AppEventDispatcher.dispatchAppStartPlayingAudio(filePath);
		}
	}
	public void stopPlaying(){
		player.stop();
	}
	private TickTimer playPollTimer;
	private void onPlayPoll(long startPlayTime, TimeSpan totalTime){
		// The millisecond difference is narrowed to int before it is dispatched with the file path
		// and total duration.
		int timeElapsed = (int)(new Date().getTime() - startPlayTime);						
		AppEventDispatcher.dispatchAppPlayAudio(playingFilePath, timeElapsed, totalTime);
	}
	
	public void takePhoto(){
		if(!camera.isAvailable())
			AppEventDispatcher.dispatchError(R.string.cameraUnavailable);
		else
			camera.open();
	}
	
	public void pickPhoto(){
		album.open();
	}
	
	public void pickFile(){
		fileBrowser.open();
	}
	
	private FileCallback recordCallback;
	public void record(final TimeSpan duration, FileCallback callback){
		// Any playback is stopped first so that recording does not run while audio is playing.
		if(playingFilePath != null){
			player.stop();
		}
		// A second record call while one is running is refused, and the running recording's
		// callback is kept.
		if(recorder.isRecording()){
			AppEventDispatcher.dispatchWarning(R.string.recordingAlreadyStarted);
			return;
		}		
		// Stored before the availability check so the unavailable-recorder path can still hand
		// null to the caller; a call refused above leaves the running recording's callback alone.
		recordCallback = callback;  
		final String filePath = AppContext.getStorageResolver().getPickedFilePath("mp4");
		recorder.setFilePath(filePath);
		// The recorder is initialised with the new path before its availability is checked, so the
		// check reflects this path.
		recorder.init();
		if(!recorder.isAvailable()){
			// Passing false deletes the new file and hands null to the caller before the error is
			// dispatched.
			invokeRecordCallback(filePath, false);
			AppEventDispatcher.dispatchError(R.string.recorderUnavailable);
			return;
		}
		
		View volumnMeterView = ViewExtensions.createView(volumnMeterClass, AppContext.getContext());
		// If no meter view can be built, the dialog keeps whatever meter view it already has.
		if(volumnMeterView != null)
			recordDialog.setVolumnMeterView(volumnMeterView);
		final long startRecordTime = new Date().getTime();		

		recordPollTimer = new TickTimer(TimeSpan.fromMilliseconds(90), new Runnable(){
			@Override
			public void run(){
				onRecordPoll(startRecordTime, duration.getMilliseconds());
			}});
		recordDialog.show(new Runnable(){ //dialog closed callback
			@Override
			public void run(){				
				// The poll timer may already have been cleared by onRecordPoll when the time limit
				// was reached.
				if(recordPollTimer != null){
					recordPollTimer.stop();
					recordPollTimer = null;
				}
				recordDialog.setVolumnMeterView(null);				
				// If the user closes the dialog while recording, the recorder is stopped and its
				// completion runnable finishes the work. If the time limit already stopped
				// recording, the result is settled here.
				if(recorder.isRecording()){
					recorder.stop();
				}
				else{
					onRecordComplete(filePath, startRecordTime);
				}
			}});
		// The dialog is shown first because DefaultRecordDialog only creates its overlay when it
		// opens.
		recordDialog.setTimeInMilliseconds(0);
		recorder.start(duration, new Runnable(){ //record completed callback
			@Override
			public void run(){
				// While the dialog is still open, for example after the time limit, completion
				// waits for the close callback, so onRecordComplete runs once per recording.
				if(!recordDialog.isOpen())
					onRecordComplete(filePath, startRecordTime);
			}});
		recordPollTimer.start();		
	}
	
	/**
	 * Clears recordCallback after calling it, so each stored callback gets one result. A failed
	 * recording deletes its file and reports null.
	 */
	private void invokeRecordCallback(String filePath, boolean recorded){ //clean and notify
		if(recorded == false && filePath != null)
			(new File(filePath)).delete();
		if(recordCallback != null){
			recordCallback.run(!recorded ? null : filePath);
			recordCallback = null;
		}
	}
	private void onRecordComplete(String filePath, long startRecordTime){
		int timeElapsed = (int)(new Date().getTime() - startRecordTime);
		// A recording shorter than 1 ms is treated as too short and discarded.
		if(timeElapsed < 1){
			invokeRecordCallback(filePath, false);
			AppEventDispatcher.dispatchWarning(R.string.recordingTooShort);
			return;
		}				
		// The dialog decides whether the finished recording is kept. When it is not, the file is
		// deleted and an info message reports the cancellation.
		if(!recordDialog.keepRecording()){
			invokeRecordCallback(filePath, false);
			AppEventDispatcher.dispatchInfo(R.string.recordingCancelled);
			return;
		}
		invokeRecordCallback(filePath, true);					
	}
	private void onRecordPoll(long startRecordTime, long duration){
		int timeElapsed = (int)(new Date().getTime() - startRecordTime);						
		recordDialog.setTimeInMilliseconds(timeElapsed);
		if(recordDialog.getVolumnMeterView() != null)
			((ISetVolumn)recordDialog.getVolumnMeterView()).setVolumnPercent(recorder.getVolumnPercent());			
		// With a 60000 ms limit, the first tick that measures 60000 ms or more marks the dialog
		// expired, stops the recorder and stops further ticks. The dialog stays open until the
		// user closes it.
		if(timeElapsed >= duration && recorder.isRecording()){ //stop by time (not by user)
			recordDialog.setTimeExpired();				
			recorder.stop();			
			if(recordPollTimer != null){
				recordPollTimer.stop();
				recordPollTimer = null;
			}
		}		
	}
	private TickTimer recordPollTimer;
}
