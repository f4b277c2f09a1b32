// Stand-in for the game's server: a plain HTTPS server that keeps its state in memory while it runs
// and answers the client's requests in the formats of docs/server.md. It is not the real server.
package com.melneno.wgg.appspot.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

	static final long STEP = 900000L, HOUR = 3600000L, DAY = 24 * HOUR;
	// The client's Data.ARR_LOCK_OPT: the level at which each question option unlocks difficulty 1..4.
	static final int[][] LOCK = {{1,3,12,25, 2,7,16,30, 4,11,24,40, 6,17,28,45, 8,21,31,50, 13,23,34,55, 18,27,38,60},
		{22,32,42,65, 26,36,46,70, 29,39,49,75, 33,43,53,80, 37,47,57,85, 41,51,61,90, 44,54,64,95},
		{48,58,68,101, 52,62,72,102, 56,66,76,103, 59,69,79,104, 63,73,83,105, 67,77,87,106, 71,81,91,107},
		{74,84,93,108, 78,88,96,109, 82,92,97,110, 86,94,99,111, 89,98,100,112}};
	// Share reward by hours since the last share, as the client's Data.getShareLife shows it.
	static final int[] SHARE_HOURS = {36,42,48,54,60,66,78,90,102,114,126,150,174,222,270,318};

	static class User {
		String id, password, name, googleId = "", facebookId = "";
		int country, life, treasure, hint, ads = 1;
		long xp, lifeTime, questTime, challengeTime, exchangeTime, rewardLifeTime, rewardBonusTime, facebookTime, googleTime, best, bestChallenge;
		int[] unlock = new int[26], achiev = new int[24], quests = {1, 0, 10};
		Map<String, Long> periodXp = new HashMap<>();
	}

	static final Map<String, User> users = new LinkedHashMap<>();
	static final List<Map<String, String>> mails = new ArrayList<>();
	static final List<String> translationsSet = new ArrayList<>();
	static final Random rnd = new Random();
	static String iso = "x", language = "x";
	static final List<String[]> tasks = new ArrayList<>();
	static String url;

	public static void main(String[] args) throws Exception {
		System.out.println("Stand-in game server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("wgg.port", 8443)));
	}

	/** Starts the server once per JVM (port 0 takes a free one) and returns its base URL for the wgg.server property. */
	public static synchronized String start(int port) throws Exception {
		if (url != null) return url;
		// Translation tasks: "iso:Language#type|context|text1|text2#..."
		String[] t = System.getProperty("wgg.translations", "x:x").split("#");
		iso = t[0].split(":")[0];
		language = t[0].split(":")[1];
		for (int i = 1; i < t.length; i++) tasks.add(t[i].split("\\|", 4));
		char[] pw = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("wgg.keystore", "stubs/server/keystore.p12"))) {
			ks.load(in, pw);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pw);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", Server::handle);
		server.start();
		return url = "https://localhost:" + server.getAddress().getPort() + "/";
	}

	static void handle(HttpExchange ex) throws IOException {
		// The body is a form whatever the Content-Type header says.
		Map<String, String> p = new HashMap<>();
		for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		String reply;
		synchronized (Server.class) {
			try {
				reply = reply(ex.getRequestURI().getPath().substring(1), p, System.currentTimeMillis());
			} catch (RuntimeException e) {
				reply = "NO";
			}
		}
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		if (reply == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			byte[] b = reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
		}
		ex.close();
	}

	static String reply(String cmd, Map<String, String> p, long now) {
		User u = users.get(p.get("userId"));
		String bad = u == null ? "NOUSER" : u.password.equals(p.get("password")) ? null : "BAD";
		int method = p.containsKey("method") ? Integer.parseInt(p.get("method")) : 0;
		switch (cmd) {
		case "register": {
			String id;
			do id = String.valueOf(1000000000L + (long) (rnd.nextDouble() * 9000000000L)); while (users.containsKey(id));
			add(id, p.get("password"), p.get("userName"), Integer.parseInt(p.get("country")));
			return "OK;" + id;
		}
		case "login":
			return u == null ? "NO USER" : bad != null ? bad : "OK";
		case "load":
			// The newest game version; an older client is told to update unless it chose "later" (method 1).
			String newest = System.getProperty("wgg.newestVersion", "1.2.212");
			if (method != 1 && older(p.get("version"), newest)) return "UPDATE;" + newest + ";YES";
			if (bad != null) return bad;
			return "OK;" + p.get("version") + ";" + u.name + ";" + u.country + ";" + core(u) + ";" + u.questTime + ";" + u.lifeTime + ";" + now
					+ ";" + levelUnlock(u) + ";" + u.best + ":" + u.bestChallenge + ";" + u.challengeTime + ";" + rest(u, now) + ";" + u.facebookTime
					+ ";" + u.ads + ";0:0:0;x;" + u.exchangeTime + ";" + u.facebookId + ";" + u.googleId + ";" + u.googleTime + ";"
					+ p.getOrDefault("deviceCountry", "") + ";" + iso + ":" + language + ":" + (tasks.isEmpty() ? 0 : 1) + ":" + tasks.size()
					+ ";0;" + u.rewardLifeTime + ";" + u.rewardBonusTime + ";1:0:1:30:0:0:0:0:0:1:30;0;1;x;OK";
		case "top": {
			int b = method;
			List<User> l = ranked(b, now, n(p, "top"), period(b, now));
			if (l.isEmpty()) return "OK;0:0:0;OK";
			StringBuilder s = new StringBuilder("OK");
			for (User o : l) {
				s.append(';').append(o.country).append(':').append(o.name).append(':').append(value(o, b, now));
				// The first entry of a dated board also carries the time left in the period.
				if (o == l.get(0) && b >= 1 && b <= 3) s.append(':').append(periodEnd(b, now) - now);
			}
			return s.append(";OK").toString();
		}
		case "hofall": {
			// Each finished period of the board, oldest first, in blocks of ten ranks: the last ten first, ranks 1-10 last.
			TreeSet<String> keys = new TreeSet<>();
			for (User o : users.values()) for (String k : o.periodXp.keySet()) if (k.startsWith(method + ":") && !k.equals(period(method, now))) keys.add(k);
			if (method < 1 || method > 3 || keys.isEmpty()) return "OK;0|0|0;OK";
			StringBuilder s = new StringBuilder("OK;");
			for (String k : keys) {
				List<User> l = ranked(method, now, 100, k);
				String[] d = k.substring(2).split("\\|");
				String date = method == 1 ? d[0] : method == 2 ? "" + (Integer.parseInt(d[1]) - 1) : Integer.parseInt(d[2]) + "|" + (Integer.parseInt(d[1]) - 1);
				for (int blk = (method == 1 ? 10 : method == 2 ? 5 : 1) - 1; blk >= 0; blk--) {
					s.append("#0;").append(date);
					for (int r = blk * 10; r < blk * 10 + 10; r++)
						s.append(';').append(r < l.size() ? "x|" + l.get(r).country + "|" + l.get(r).name + "|" + l.get(r).periodXp.get(k) : "x|0||0");
					s.append(';');
				}
			}
			return s.append("OK").toString();
		}
		case "mail":
			mails.add(p);
			return "OK";
		case "translationget":
			return "OK;" + tasks.stream().map(a -> String.join("|", a)).collect(Collectors.joining("#")) + ";OK";
		case "translationset": {
			String trans = p.get("trans"), file = p.get("file");
			translationsSet.add(p.get("userId") + ":" + file + ":" + trans);
			// An edited text replaces the task's translation; 1, 0, v1 and v2 are only recorded.
			if (!trans.matches("0|1|v1|v2") && file.startsWith(iso)) tasks.get(Integer.parseInt(file.substring(iso.length())))[3] = trans;
			return "OK";
		}
		case "loginid": {
			boolean g = !"f".equals(p.get("facebookOrGoogle"));
			String gid = p.get(g ? "googleID" : "facebookID");
			if ("l".equals(p.get("saveOrLoad"))) {
				List<User> l = new ArrayList<>();
				for (User o : users.values()) if (!gid.isEmpty() && gid.equals(g ? o.googleId : o.facebookId) && l.size() < 7) l.add(o);
				if (l.isEmpty()) return "OK;NOT;OK";
				StringBuilder s = new StringBuilder("OK;FOUND;" + l.size());
				for (User o : l) s.append(';').append(level(o.xp)).append(':').append(o.country).append(':').append(o.name).append(':').append(o.id).append(':').append(o.password);
				return s.append(";OK").toString();
			}
			// Signed in on the login screen, with no account yet: nothing to link, the client asks with "l" next.
			if (u == null && p.get("userId").isEmpty()) return "OK";
			if (bad != null) return bad;
			if (g) u.googleId = gid; else u.facebookId = gid;
			return "OK";
		}
		}
		if (!Arrays.asList("startgame", "finishgame", "quest", "starttreasure", "finishtreasure", "bonuslife", "bonus", "exchange",
				"startchallenge", "finishchallenge", "settingschange", "rank", "facebook", "googlepurchase").contains(cmd)) return null;
		if (bad != null) return bad;
		switch (cmd) {
		case "startgame":
			// method is the number of lives the game costs (1..5).
			if (!pay(u, method, now)) return "NOLIFE";
			return "OK;" + u.lifeTime + ";" + now + ";" + u.life + ";" + round(method) + ";OK";
		case "startchallenge":
			if (now < u.challengeTime) return "NO";
			if (!pay(u, 5, now)) return "NOLIFE";
			u.challengeTime = now + DAY;
			return "OK;" + u.lifeTime + ";" + now + ";" + u.life + ";" + round(5) + ";" + u.challengeTime + ";OK";
		case "finishgame":
		case "finishchallenge": {
			boolean game = cmd.equals("finishgame");
			long score = n(p, "gameXp");
			addXp(u, score + n(p, "gameBonusXp"), now);
			u.life += n(p, "gameLife");
			u.treasure += n(p, "gameTreasure");
			u.hint = Math.max(0, u.hint + n(p, "gameHint"));
			String[] ach = p.get("gameAch").split(":");
			for (int i = 0; i < 24; i++) u.achiev[i] += Integer.parseInt(ach[i]);
			if (game) {
				u.best = Math.max(u.best, score);
				if (now >= u.questTime) u.quests[1] = Math.min(u.quests[2], u.quests[1] + n(p, "gameQuests"));
			} else u.bestChallenge = Math.max(u.bestChallenge, score);
			return layout(u, now, "0", true);
		}
		case "quest": {
			if (now < u.questTime || u.quests[1] < u.quests[2]) return "NO";
			int xp = 10 * u.quests[2];
			addXp(u, xp, now);
			u.life += 1;
			u.treasure += 10;
			u.hint += 1;
			// The next quest: right answers to any question, open after an hour.
			u.quests = new int[] {1, 0, 10 * (1 + rnd.nextInt(3))};
			u.questTime = now + HOUR;
			return layout(u, now, xp + ":1:10:1", false);
		}
		case "starttreasure":
			if (u.treasure < 100) return "NO";
			u.treasure -= 100;
			return "OK;" + u.treasure + ";0:10.0:" + (1 + rnd.nextInt(9)) + ":" + (1 + rnd.nextInt(9)) + ":" + (1 + rnd.nextInt(9)) + ";OK";
		case "finishtreasure":
			addXp(u, n(p, "treasureXp"), now);
			u.life += n(p, "treasureLife");
			u.hint += n(p, "treasureHint");
			return layout(u, now, "0", false);
		case "bonuslife": {
			if (now < u.rewardLifeTime) return "NO";
			String r = rewards(true, u);
			grant(u, r.split(":")[0], now);
			u.rewardLifeTime = now + 30 * 60000L;
			return "OK;" + r + ";" + u.rewardLifeTime + ";" + u.life + ";OK";
		}
		case "bonus": {
			if (now < u.rewardBonusTime) return "NO";
			String r = rewards(false, u);
			grant(u, r.split(":")[0], now);
			long xp = 10L * level(u.xp);
			addXp(u, xp, now);
			u.rewardBonusTime = now + 30 * 60000L;
			return layout(u, now, r + "|" + xp + "|" + u.rewardBonusTime, false);
		}
		case "exchange": {
			// "<give kind>:<count>:<get kind>:<count>", kinds h, l, t; once a day.
			String[] e = p.get("exchangeItem").split(":");
			int give = Integer.parseInt(e[1]);
			if (now < u.exchangeTime || amount(u, e[0], 0) < give) return "NO";
			amount(u, e[0], -give);
			amount(u, e[2], Integer.parseInt(e[3]));
			u.exchangeTime = now + DAY;
			return "OK;" + u.life + ";" + u.treasure + ";" + u.hint + ";" + u.exchangeTime + ";" + now + ";OK";
		}
		case "settingschange": {
			// method 1 name, 2 country code, 3 password (costs a life unless it is a generated one, "wg" and 1001 to 9999).
			String str = p.get("str");
			boolean paid = method == 3 && !u.password.matches("wg(?!1000)[1-9]\\d{3}");
			if (paid && u.life < 1) return "NOLIFE";
			if (method == 1) u.name = str;
			else if (method == 2) u.country = Integer.parseInt(str);
			else u.password = str;
			if (paid) u.life--;
			return "OK;" + u.life + ";" + u.name + ";" + u.country + ";" + u.password + ";OK";
		}
		case "rank":
			return "OK;" + rest(u, now).split(";", 4)[3] + ";OK";
		case "facebook": {
			boolean g = !"f".equals(p.get("facebookOrGoogle"));
			long hours = (now - (g ? u.googleTime : u.facebookTime)) / HOUR;
			int life = 0;
			for (int i = 0; i < SHARE_HOURS.length; i++) if (hours >= SHARE_HOURS[i]) life = 10 + i;
			u.life += life;
			if (g) u.googleTime = now; else u.facebookTime = now;
			return "OK;" + life + ";" + now + ";OK";
		}
		default: { // googlepurchase
			Matcher m = Pattern.compile("\"productId\"\\s*:\\s*\"[^\"]*\\.([a-z]+)(\\d*)\"").matcher(p.get("purchaseData"));
			if (!m.find()) return "WRONG:1";
			String item = m.group(1);
			int count = m.group(2).isEmpty() ? 0 : Integer.parseInt(m.group(2));
			if (item.equals("noads")) u.ads = 0;
			else if (item.equals("life")) u.life += count;
			else if (item.equals("hint")) u.hint += count;
			else if (item.equals("unlock")) {
				int opt = Integer.parseInt(p.get("unlockOpt"));
				u.unlock[opt] = Math.max(u.unlock[opt], Integer.parseInt(p.get("unlockDif")));
			} else if (item.equals("changeusername")) u.name = p.get("change");
			else if (item.equals("changecountry")) u.country = Integer.parseInt(p.get("change"));
			else return "WRONG:1";
			return "OK;" + u.ads + ";" + u.life + ";" + u.hint + ";" + u.name + ";" + u.country + ";OK";
		}
		}
	}

	/** A new user, with the first difficulty of every question type. */
	static User add(String id, String password, String name, int country) {
		User u = new User();
		u.id = id;
		u.password = password;
		u.name = name;
		u.country = country;
		Arrays.fill(u.unlock, 1);
		users.put(id, u);
		return u;
	}

	static int n(Map<String, String> p, String k) {
		return Integer.parseInt(p.get(k));
	}

	static boolean older(String v, String newest) {
		String[] a = v.split("\\."), b = newest.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) return x < y;
		}
		return false;
	}

	/** Level L starts at 50*L*(L-1) XP and spans 100*L XP; a new user is level 1. */
	static int level(long xp) {
		int l = 1;
		while (xp >= 50L * l * (l + 1)) l++;
		return l;
	}

	/** Achievement level a is reached at 10*(2^a - 1); each level is a medal. */
	static int achLevel(int total) {
		int a = 0;
		while (a < 20 && total >= 10 * ((1 << (a + 1)) - 1)) a++;
		return a;
	}

	/** Adds XP to the totals of the current year, month and day; each new level gives 5 lives. */
	static void addXp(User u, long xp, long now) {
		int before = level(u.xp);
		u.xp += xp;
		u.life += 5 * (level(u.xp) - before);
		for (int b = 1; b <= 3; b++) u.periodXp.merge(period(b, now), xp, Long::sum);
	}

	/** Five lives regenerate, one per 15 minutes until lifeTime; bought lives (life) are used after them. */
	static boolean pay(User u, int cost, long now) {
		int regen = u.lifeTime < now ? 5 : (int) Math.max(0, 4 - (u.lifeTime - now) / STEP), k = Math.min(regen, cost);
		if (regen + u.life < cost) return false;
		u.life -= cost - k;
		if (k > 0) u.lifeTime = (u.lifeTime < now ? now - 1 : u.lifeTime) + k * STEP;
		return true;
	}

	/** Layout D: gameScoreMax, the three codes, hearts, then hint, treasure and XP amounts of the nine bonus slots. */
	static String round(int cost) {
		StringBuilder s = new StringBuilder("0:0:10.0:" + (1 + rnd.nextInt(9)) + ":" + (1 + rnd.nextInt(9)) + ":" + (1 + rnd.nextInt(9)) + ":" + cost + ":0:0:0:0");
		for (int i = 0; i < 9; i++) s.append(':').append(i < 2 ? cost * (i + 1) : 0);
		for (int i = 0; i < 9; i++) s.append(':').append(i == 2 || i == 3 ? 10 * cost * (i - 1) : 0);
		for (int i = 0; i < 9; i++) s.append(':').append(10 * cost * (i + 1));
		return s.toString();
	}

	/** 25 rewards L (lives), H (hints), T (treasure), X (XP); the first is the one granted. */
	static String rewards(boolean lifeOnly, User u) {
		StringJoiner s = new StringJoiner(":");
		for (int i = 0; i < 25; i++) {
			int k = lifeOnly ? 0 : rnd.nextInt(4);
			s.add("LHTX".charAt(k) + "" + (k == 0 ? 1 + rnd.nextInt(3) : k == 1 ? 1 + rnd.nextInt(5) : k == 2 ? 5 + rnd.nextInt(20) : 10 * level(u.xp) * (1 + rnd.nextInt(5))));
		}
		return s.toString();
	}

	static void grant(User u, String r, long now) {
		int v = Integer.parseInt(r.substring(1));
		if (r.charAt(0) == 'X') addXp(u, v, now);
		else amount(u, r.toLowerCase().substring(0, 1), v);
	}

	/** Adds to the lives (l), hints (h) or treasure (t) and returns the new amount. */
	static int amount(User u, String kind, int add) {
		if (kind.equals("l")) return u.life += add;
		if (kind.equals("h")) return u.hint += add;
		return u.treasure += add;
	}

	static String join(int[] a) {
		return Arrays.stream(a).mapToObj(String::valueOf).collect(Collectors.joining(":"));
	}

	static String levelUnlock(User u) {
		int l = level(u.xp);
		int[] r = new int[26];
		for (int i = 0; i < 26; i++) for (int d = 0; d < 4; d++) if (LOCK[i / 7][i % 7 * 4 + d] <= l) r[i] = d + 1;
		return join(r);
	}

	/** Fields level to quests: level;xp;life;treasure;hint;unlock;achiev;medals;quests */
	static String core(User u) {
		int medals = 0;
		for (int a : u.achiev) medals += achLevel(a);
		return level(u.xp) + ";" + u.xp + ";" + u.life + ";" + u.treasure + ";" + u.hint + ";" + join(u.unlock) + ";" + join(u.achiev) + ";" + medals + ";" + join(u.quests);
	}

	/** Fields levelNowNext;achievLevel;achievNowNext;rankingDate (year:month 0-11:day:weekday 1 Monday-7 Sunday);xpYear;xpMonth;xpDay;ranking */
	static String rest(User u, long now) {
		int l = level(u.xp);
		StringJoiner al = new StringJoiner(":"), an = new StringJoiner(":"), rk = new StringJoiner(":");
		for (int a : u.achiev) {
			int v = achLevel(a);
			al.add("" + v);
			an.add((a - 10 * ((1 << v) - 1)) + ":" + (10 << v));
		}
		for (int b = 0; b < 6; b++) {
			long v = value(u, b, now);
			int r = 1;
			for (User o : users.values()) if (value(o, b, now) > v) r++;
			rk.add("" + (v > 0 ? r : 0));
		}
		Calendar c = cal(now);
		return (u.xp - 50L * l * (l - 1)) + ":" + 100L * l + ";" + al + ";" + an + ";" + c.get(Calendar.YEAR) + ":" + c.get(Calendar.MONTH) + ":"
				+ c.get(Calendar.DAY_OF_MONTH) + ":" + ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) + ";" + value(u, 1, now) + ";" + value(u, 2, now) + ";" + value(u, 3, now) + ";" + rk;
	}

	/** Board b: 0 all XP, 1 year, 2 month, 3 day XP, 4 best score, 5 best challenge score. */
	static long value(User u, int b, long now) {
		return b == 0 ? u.xp : b <= 3 ? u.periodXp.getOrDefault(period(b, now), 0L) : b == 4 ? u.best : u.bestChallenge;
	}

	/** Users with a score on board b (for dated boards in the given period), highest first. */
	static List<User> ranked(int b, long now, long max, String key) {
		ToLongFunction<User> v = o -> b >= 1 && b <= 3 ? o.periodXp.getOrDefault(key, 0L) : value(o, b, now);
		return users.values().stream().filter(o -> v.applyAsLong(o) > 0).sorted(Comparator.comparingLong(v).reversed()).limit(max).collect(Collectors.toList());
	}

	static Calendar cal(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		return c;
	}

	/** Period key: "1:yyyy", "2:yyyy|mm" or "3:yyyy|mm|dd" (other boards get an unused key). */
	static String period(int b, long t) {
		return b + ":" + String.format(b == 1 ? "%1$tY" : b == 2 ? "%1$tY|%1$tm" : "%1$tY|%1$tm|%1$td", cal(t));
	}

	static long periodEnd(int b, long now) {
		Calendar c = cal(now);
		if (b == 1) c.set(Calendar.DAY_OF_YEAR, 1);
		if (b == 2) c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(b == 1 ? Calendar.YEAR : b == 2 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis();
	}

	static String layout(User u, long now, String f1, boolean best) {
		// Layout A (finish requests, with the best scores) or B (quest, bonus, finishtreasure).
		return "OK;" + f1 + ";0;0;" + core(u) + ";" + u.questTime + ";" + u.lifeTime + ";" + now + ";" + levelUnlock(u)
				+ (best ? ";" + u.best + ":" + u.bestChallenge : "") + ";" + rest(u, now) + ";OK";
	}
}
