/*
 * Forwards native events to Unity. Each helper wraps a fixed event name and an optional message in
 * EventData and passes it to dispatch, which sends the JSON form through UnitySendMessage to the
 * OnReceiveNativeEvent method of the object named in UnityBridge.event_object_name.
 */
package com.seltevel.tools.utils;

import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.unity3d.player.UnityPlayer;

public class EventDispatcher
{
	private static final String METHOD_ON_RECEIVE_NATIVE_EVENT = "OnReceiveNativeEvent";
	
	public static void dispatch(EventData eventData)
    {
		// If no object name has been set, the event is dropped without a log, so events raised
		// before setEventObjectName are lost.
		if(!UnityBridge.event_object_name.equals("")){UnityPlayer.UnitySendMessage(UnityBridge.event_object_name , METHOD_ON_RECEIVE_NATIVE_EVENT, eventData.getJson());}
    }

	// Ad screen events
	public static void staticClicked() { dispatch(new EventData("staticClicked", null)); }
	public static void staticClosed() { dispatch(new EventData("staticClosed", null)); }
	public static void panelShow() { dispatch(new EventData("panelShow", null)); }
	public static void panelClick() { dispatch(new EventData("panelClick", null)); }
	/**
	 * Error events carry their message as the payload; all the other events send null.
	 */
	public static void panelError(String message) { dispatch(new EventData("panelError", message)); }
	public static void videoInterstitialCompleted() { dispatch(new EventData("videoInterstitialCompleted", null)); }
	public static void videoInterstitialClosed() { dispatch(new EventData("videoInterstitialClosed", null)); }
	public static void videoInterstitialClicked() { dispatch(new EventData("videoInterstitialClicked", null)); }
	public static void videoInterstitialError(String message) { dispatch(new EventData("videoInterstitialError", message)); }
	public static void videoError(String message) { dispatch(new EventData("videoError", message)); }
}
