package com.seltevel.tools.utils;

import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.unity3d.player.UnityPlayer;

public class EventDispatcher
{
	private static final String METHOD_ON_RECEIVE_NATIVE_EVENT = "OnReceiveNativeEvent";
	
	public static void dispatch(EventData eventData)
    {
		if(!UnityBridge.event_object_name.equals("")){UnityPlayer.UnitySendMessage(UnityBridge.event_object_name , METHOD_ON_RECEIVE_NATIVE_EVENT, eventData.getJson());}
    }
}
