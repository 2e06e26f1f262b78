// Stand-in for the Unity engine's UnityPlayer (Unity is not served here): UnitySendMessage prints the
// game object, the method and the message on one line to standard output.
package com.unity3d.player;

public class UnityPlayer
{
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
