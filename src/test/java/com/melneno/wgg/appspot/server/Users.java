package com.melneno.wgg.appspot.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test access to the stand-in server's state. */
public class Users {
	/** Forgets every user. */
	public static void clear() {
		synchronized (Server.class) {
			Server.users.clear();
		}
	}

	/** The user who registered last. */
	static Server.User last() {
		List<Server.User> l = new ArrayList<>(Server.users.values());
		return l.get(l.size() - 1);
	}

	/** Sets the XP (and so the level) of the user who registered last. */
	public static void xp(long xp) {
		synchronized (Server.class) {
			last().xp = xp;
		}
	}

	/** Sets the country of the user who registered last. */
	public static void country(int country) {
		synchronized (Server.class) {
			last().country = country;
		}
	}

	/** Sets achievement i's total of the user who registered last. */
	public static void achiev(int i, int total) {
		synchronized (Server.class) {
			last().achiev[i] = total;
		}
	}

	/** Adds another player with this XP, all of it won today, and twice as much yesterday and three times last year. */
	public static void player(String name, int country, long xp) {
		synchronized (Server.class) {
			Server.User u = new Server.User();
			u.id = String.valueOf(2000000000L + Server.users.size());
			u.password = u.name = name;
			u.country = country;
			long now = System.currentTimeMillis();
			Server.addXp(u, xp, now);
			u.periodXp.put(Server.period(3, now - Server.DAY), 2 * xp);
			u.periodXp.put(Server.period(1, now - 366 * Server.DAY), 3 * xp);
			Server.users.put(u.id, u);
		}
	}

	/** The mails sent so far. */
	public static List<Map<String, String>> mails() {
		synchronized (Server.class) {
			return new ArrayList<>(Server.mails);
		}
	}

	/** The translation answers so far, each "userId:file:trans". */
	public static List<String> translations() {
		synchronized (Server.class) {
			return new ArrayList<>(Server.translationsSet);
		}
	}
}
