package com.melneno.wgg.appspot.server;

import java.util.List;
import java.util.Map;

/** Test access to the stand-in server's state: sets a player's level, hints and lives, reads the reports it received. */
public class Players {
	/** Sets the player's XP, hints, bought lives, and the time when all five regenerating lives are back. */
	public static void set(String userId, long xp, int hints, int lives, long lifeTime) {
		synchronized (Server.class) {
			Server.User u = Server.users.get(userId);
			u.xp = xp;
			u.hint = hints;
			u.life = lives;
			u.lifeTime = lifeTime;
		}
	}

	public static long xp(String userId) {
		synchronized (Server.class) {
			return Server.users.get(userId).xp;
		}
	}

	public static List<Map<String, String>> mails() {
		return Server.mails;
	}
}
