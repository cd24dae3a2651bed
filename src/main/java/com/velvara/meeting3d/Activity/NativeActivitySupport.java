/*
 * Rebuilds MotionEvents from flat arrays passed to forwardMotionEventToDalvik and replays them
 * into the activity's decor view on the UI thread. The calling thread adds each event to a
 * concurrent queue and posts a dispatcher runnable; the UI thread drains the queue. The queue is
 * the only state the two threads share. Pointer coordinates arrive packed as nine floats per
 * pointer, in a fixed field order.
 */
package com.velvara.meeting3d.Activity;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.View;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NativeActivitySupport
{
	private final Activity mActivity;
	/**
	 * Concurrent, so the producing thread can add while the UI thread polls without extra locking.
	 */
	private final Queue<MotionEvent> mEvents = new ConcurrentLinkedQueue<MotionEvent>();
	/**
	 * Each run drains the whole queue. One run can therefore dispatch events from several posts,
	 * and the runs that follow find the queue empty.
	 */
	private Runnable mEventDispatcher = new Runnable() {
		public void run() {
			MotionEvent event;
			while((event = mEvents.poll()) != null) {
				View mDecorView = mActivity.getWindow().getDecorView();
				int source = event.getSource();

				// Pointer-class events are dispatched only for the listed actions and other
				// actions are dropped. Events that are neither pointer nor trackball class are
				// also dropped.
				if((source & InputDevice.SOURCE_CLASS_POINTER) != 0) {
					switch(event.getAction() & MotionEvent.ACTION_MASK)
					{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_MOVE:
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_OUTSIDE:
						case MotionEvent.ACTION_POINTER_DOWN:
						case MotionEvent.ACTION_POINTER_UP:
							mDecorView.dispatchTouchEvent(event);
					}
				} else if((source & InputDevice.SOURCE_CLASS_TRACKBALL) != 0) {
					mDecorView.dispatchTrackballEvent(event);
				}
			}
		}
	};

	public NativeActivitySupport(ContextWrapper activity)
	{
		// A ContextWrapper that is not an Activity makes this cast throw ClassCastException.
		mActivity = (Activity) activity;
	}

	private PointerCoords[] extractPointerCoords(int pointerCount, float[] pointerCoordsData)
	{
		PointerCoords[] pointerCoords = new PointerCoords[pointerCount];
		extractPointerCoords(pointerCoords, pointerCoordsData, 0);
		return pointerCoords;
	}

	/**
	 * Fills the array starting at index and reads nine floats per pointer: orientation, pressure,
	 * size, toolMajor, toolMinor, touchMajor, touchMinor, x, y. It returns the next unread index;
	 * for example, two pointers read from 0 use 0–17 and return 18. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int extractPointerCoords(PointerCoords[] pointerCoords, float[] pointerCoordsData, int index)
	{
		for(int i = 0; i < pointerCoords.length; i++) {
			pointerCoords[i] = new PointerCoords();
			pointerCoords[i].orientation = pointerCoordsData[index++];
			pointerCoords[i].pressure = pointerCoordsData[index++];
			pointerCoords[i].size = pointerCoordsData[index++];
			pointerCoords[i].toolMajor = pointerCoordsData[index++];
			pointerCoords[i].toolMinor = pointerCoordsData[index++];
			pointerCoords[i].touchMajor = pointerCoordsData[index++];
			pointerCoords[i].touchMinor = pointerCoordsData[index++];
			pointerCoords[i].x = pointerCoordsData[index++];
			pointerCoords[i].y = pointerCoordsData[index++];
		}

		return index;
	}

	public void forwardMotionEventToDalvik(long downTime,
			long eventTime,
			int action,
			int pointerCount,
			int[] pointerIds,
			float[] pointerCoordsData,
			int metaState,
			float xPrecision,
			float yPrecision,
			int deviceId,
			int edgeFlags,
			int source,
			int flags,
			int historySize,
			long[] historyEventTimes,
			float[] historyPointerCoordsData)
	{
		if(mActivity != null) {
			MotionEvent event = MotionEvent.obtain(downTime,
					eventTime,
					action,
					pointerCount,
					pointerIds,
					extractPointerCoords(pointerCount, pointerCoordsData),
					metaState,
					xPrecision,
					yPrecision,
					deviceId,
					edgeFlags,
					source,
					flags);

			// index carries over between samples, so the history array holds historySize ×
			// pointerCount × 9 floats in sample order. For example, 3 samples of 2 pointers need
			// 54 floats, plus 3 entries in historyEventTimes.
			int index = 0;
			for(int i = 0; i < historySize; ++i) {
				PointerCoords[] pointerCoords = new PointerCoords[pointerCount];
				index = extractPointerCoords(pointerCoords, historyPointerCoordsData, index);
				event.addBatch(historyEventTimes[i], pointerCoords, metaState);
			}

			// The event is queued before the dispatcher is posted, so the run it triggers is sure
			// to find it.
			mEvents.add(event);
			mActivity.runOnUiThread(mEventDispatcher);
		}
	}
}
