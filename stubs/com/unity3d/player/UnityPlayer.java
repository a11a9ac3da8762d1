package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Unity's player: the engine is not here. It holds the game's activity and records
 * each message that the plug-in sends to the game's scripts.
 */
public class UnityPlayer {

	public static Activity currentActivity;

	/** Each message sent, as "gameObject.method(message)", in order. */
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Records and prints the line; real Unity calls that game object's method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		String line = gameObject + "." + method + "(" + message + ")";
		System.out.println("Unity <- " + line);
		messages.add(line);
	}
}
