package com.melneno.wgg.appspot.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test access to the stand-in server's accounts; "the player" is the account that registered last. */
public class Accounts {
	/** Adds an account as if an earlier game had registered it. */
	public static void add(String id, String password, String name, int country, int life, String googleId) {
		synchronized (Server.class) {
			Server.User u = Server.add(id, password, name, country);
			u.life = life;
			u.googleId = googleId;
		}
	}

	/** Adds another player with this XP, all of it won today, and twice as much yesterday and three times last year. */
	public static void player(String name, int country, long xp) {
		synchronized (Server.class) {
			String id = String.valueOf(2000000000L + Server.users.size());
			add(id, name, name, country, 0, "");
			Server.User u = Server.users.get(id);
			long now = System.currentTimeMillis();
			Server.addXp(u, xp, now);
			u.periodXp.put(Server.period(3, now - Server.DAY), 2 * xp);
			u.periodXp.put(Server.period(1, now - 366 * Server.DAY), 3 * xp);
		}
	}

	/** Forgets every account. */
	public static void clear() {
		synchronized (Server.class) {
			Server.users.clear();
		}
	}

	/** "name|country|password|life|googleId" of the account, or null. */
	public static String show(String id) {
		synchronized (Server.class) {
			Server.User u = Server.users.get(id);
			return u == null ? null : u.name + "|" + u.country + "|" + u.password + "|" + u.life + "|" + u.googleId;
		}
	}

	static Server.User last() {
		Server.User u = null;
		for (Server.User o : Server.users.values()) u = o;
		return u;
	}

	/** Sets the player's XP (and so its level), bought lives, chests and hints. */
	public static void set(long xp, int life, int treasure, int hint) {
		synchronized (Server.class) {
			Server.User u = last();
			u.xp = xp;
			u.life = life;
			u.treasure = treasure;
			u.hint = hint;
		}
	}

	public static void country(int country) {
		synchronized (Server.class) {
			last().country = country;
		}
	}

	/** Sets the total of the player's achievement i. */
	public static void achiev(int i, int total) {
		synchronized (Server.class) {
			last().achiev[i] = total;
		}
	}

	/** Sets the player's daily quest: type, progress and target. */
	public static void quest(int type, int progress, int target) {
		synchronized (Server.class) {
			last().quests = new int[] {type, progress, target};
		}
	}

	/** Ends the player's challenge cool-down and the regeneration of its lives these many ms from now. */
	public static void times(long challenge, long lives) {
		synchronized (Server.class) {
			last().challengeTime = System.currentTimeMillis() + challenge;
			last().lifeTime = System.currentTimeMillis() + lives;
		}
	}

	/** The player's bought lives, chests, hints, best challenge score, XP, quest progress. */
	public static long[] totals() {
		synchronized (Server.class) {
			Server.User u = last();
			return new long[] {u.life, u.treasure, u.hint, u.bestChallenge, u.xp, u.quests[1]};
		}
	}

	/** The mail sent last. */
	public static Map<String, String> lastMail() {
		synchronized (Server.class) {
			return Server.mails.get(Server.mails.size() - 1);
		}
	}

	/** The translation answers so far, each "userId:file:trans". */
	public static List<String> translations() {
		synchronized (Server.class) {
			return new ArrayList<>(Server.translationsSet);
		}
	}
}
