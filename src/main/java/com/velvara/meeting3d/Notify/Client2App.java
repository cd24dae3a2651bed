/*
 * Wraps a handle to a native notification object, passed in from outside. Begin reports whether
 * the handle is set, GetProtocol and the Read methods pass the handle to native calls to fetch the
 * protocol code and typed values, and End releases the handle.
 */
package com.velvara.meeting3d.Notify;

public class Client2App{
	
	/**
	 * Short codes of the same type GetProtocol returns, numbered 0 to 4.
	 */
	public static final short eAppMeeting3DReady  = 0;

	///进程退出
	public static final short eAppProcessExit     = 1;

	// 主播发起视频呼叫消息
	public static final short eAppStartLivePush   = 2;

	// 主播发起停止交互呼叫消息
	public static final short eAppStopLivePush    = 3;

	// 	通知切换摄像头
	public static final short eAppSwitchCamera    = 4; 

	/**
	 * Zero means no native object. End resets it to zero, so a Read or GetProtocol call made after
	 * End passes zero to native code.
	 */
	private long nativeHandle = 0;
	public Client2App(long val)
	{
		nativeHandle = val;    
	}

	public boolean Begin()
	{
		return nativeHandle!=0;
	}
	
	public void End()
	{
		// The zero check lets End be called more than once while the native destroy runs only once
		// per handle.
		if(nativeHandle!=0){
			nativeDestroyNotify(nativeHandle);
			nativeHandle = 0;
		}
	}
	
	public short GetProtocol()
	{
		return nativeGetProtocol(nativeHandle);
	}
	
	public boolean ReadBoolean()
	{
		return nativeReadBoolean(nativeHandle);
	}
	
	public long ReadLong()
	{
		return nativeReadLong(nativeHandle);
	}
	
	public float ReadFloat()
	{
		return nativeReadFloat(nativeHandle);
	}
	
	public int ReadInt()
	{
		return nativeReadInt(nativeHandle);
	}
	
	public short ReadShort(){
		return nativeReadShort(nativeHandle);
	}
	
	public char ReadChar(){
		return nativeReadChar(nativeHandle);
	}
	
	public String ReadString(){
		return nativeReadString(nativeHandle);
	}
	
	private native void nativeDestroyNotify(long handle);
	
	private native short nativeGetProtocol(long handle);
	
	private native boolean nativeReadBoolean(long handle);
	
	private native long nativeReadLong(long handle);
	
	private native float nativeReadFloat(long handle);
	
	private native int nativeReadInt(long handle);
	
	private native short nativeReadShort(long handle);
	
	private native char nativeReadChar(long handle);
	
	private native String nativeReadString(long handle);
	
	
}
