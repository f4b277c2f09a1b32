package com.melneno.wgg.appspot.server;

/** Test access to the stand-in server's accounts. */
public class Accounts {
	/** Adds an account as if an earlier game had registered it. */
	public static void add(String id, String password, String name, int country, int life, String googleId) {
		Server.User u = new Server.User();
		u.id = id;
		u.password = password;
		u.name = name;
		u.country = country;
		u.life = life;
		u.googleId = googleId;
		java.util.Arrays.fill(u.unlock, 1);
		synchronized (Server.class) {
			Server.users.put(id, u);
		}
	}

	/** "name|country|password|life|googleId" of the account, or null. */
	public static String show(String id) {
		synchronized (Server.class) {
			Server.User u = Server.users.get(id);
			return u == null ? null : u.name + "|" + u.country + "|" + u.password + "|" + u.life + "|" + u.googleId;
		}
	}
}
