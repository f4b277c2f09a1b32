package com.melneno.wgg.appspot.server;

/** Test helper: reads and sets the stand-in server's state of the last registered user. */
public class ServerState {
	static Server.User last() {
		Server.User u = null;
		for (Server.User o : Server.users.values()) u = o;
		return u;
	}

	/** Sets the level (XP at its start), bought lives, chests and hints, no cool-downs and a new quest. */
	public static void user(int level, int life, int treasure, int hint) {
		Server.User u = last();
		u.xp = 50L * level * (level - 1);
		u.life = life;
		u.treasure = treasure;
		u.hint = hint;
		u.lifeTime = u.questTime = u.challengeTime = u.exchangeTime = u.rewardLifeTime = u.rewardBonusTime = 0;
		u.quests = new int[] {1, 0, 10};
	}

	/** Sets the daily quest: type, progress and target. */
	public static void quest(int type, int progress, int target) {
		last().quests = new int[] {type, progress, target};
	}

	/** Ends the challenge cool-down and the regeneration of lives these many ms from now. */
	public static void times(long challenge, long lives) {
		last().challengeTime = System.currentTimeMillis() + challenge;
		last().lifeTime = System.currentTimeMillis() + lives;
	}

	/** Bought lives, chests, hints, best challenge score, XP, quest progress. */
	public static long[] totals() {
		Server.User u = last();
		return new long[] {u.life, u.treasure, u.hint, u.bestChallenge, u.xp, u.quests[1]};
	}
}
