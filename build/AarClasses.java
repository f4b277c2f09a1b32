/*
 * Unpacks the compiled classes from the AAR packages in target/aar-main and target/aar-test into
 * the class output folders, and writes a Java R class for each package that has a manifest package
 * and a non-blank R.txt. main walks both folders in sorted order, and a test AAR whose file name
 * was already handled for main is skipped. The three static maps are shared by every id call
 * during one run, so a given type and name get the same made-up id in every generated R class.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step: takes the classes out of the AAR packages that Maven copied to target/aar-main and
 * target/aar-test (into target/classes and target/test-classes), and writes each package's R class
 * from its R.txt into target/generated-sources/aar-r. Maven puts no AAR on a class path, and AARs
 * ship R.txt rather than R.class. The ids are made up here: no resource table backs them.
 */
public class AarClasses {
	/**
	 * Made-up id for each "type/name" key, kept across all packages of one run.
	 */
	static Map<String, Integer> ids = new HashMap<>();
	/**
	 * Number given to each resource type in first-seen order, starting at 1; it fills bits 16 to
	 * 23 of the id.
	 */
	static Map<String, Integer> typeIds = new HashMap<>();
	/**
	 * Last id suffix used for each type, so suffixes count 1, 2, 3 and so on within a type.
	 */
	static Map<String, Integer> counts = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Path target = Paths.get(args[0]);
		Set<String> main = new HashSet<>();
		Path rOut = target.resolve("generated-sources/aar-r");
		for (String kind : new String[] { "main", "test" }) {
			Path dir = target.resolve("aar-" + kind);
			if (!Files.isDirectory(dir))
				continue;
			Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
			List<Path> aars = new ArrayList<>();
			try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
				s.forEach(aars::add);
			}
			// Sorting fixes the order in which names first reach id, and so the numbers handed
			// out, from one build to the next.
			Collections.sort(aars);
			for (Path aar : aars) {
				String name = aar.getFileName().toString();
				if (kind.equals("test") && main.contains(name))
					continue;
				main.add(name);
				String pkg = null, rTxt = null;
				try (ZipFile zip = new ZipFile(aar.toFile())) {
					for (ZipEntry e : Collections.list(zip.entries())) {
						String n = e.getName();
						if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
							unjar(zip.getInputStream(e), classes);
						else if (n.equals("AndroidManifest.xml")) {
							Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
							if (m.find())
								pkg = m.group(1);
						} else if (n.equals("R.txt"))
							rTxt = read(zip.getInputStream(e));
					}
				}
				if (pkg != null && rTxt != null && !rTxt.isBlank())
					writeR(pkg, rTxt, rOut);
			}
		}
	}

	static String read(InputStream in) throws IOException {
		return new String(in.readAllBytes(), "UTF-8");
	}

	static void unjar(InputStream in, Path out) throws IOException {
		ZipInputStream jar = new ZipInputStream(in);
		// Class files of every nested jar land in the same tree, and a later one overwrites an
		// earlier one with the same path.
		for (ZipEntry e; (e = jar.getNextEntry()) != null;) {
			if (e.isDirectory() || !e.getName().endsWith(".class"))
				continue;
			Path p = out.resolve(e.getName());
			Files.createDirectories(p.getParent());
			Files.write(p, jar.readAllBytes());
		}
	}

	/**
	 * For example, the first call id("string", "a") gives type 1 and count 1, which is 0x7f010001;
	 * the next string gets 0x7f010002, and a first "id" entry gets 0x7f020001.
	 */
	static int id(String type, String name) {
		return ids.computeIfAbsent(type + "/" + name, k -> {
			int t = typeIds.computeIfAbsent(type, x -> typeIds.size() + 1);
			return 0x7f000000 | (t << 16) | counts.merge(type, 1, Integer::sum);
		});
	}

	static void writeR(String pkg, String rTxt, Path out) throws IOException {
		Map<String, StringBuilder> types = new TreeMap<>();
		for (String line : rTxt.split("\n")) {
			// An R.txt line such as "int string app_name 0x7f0e0001" gives the Java type, the
			// resource type, the name and the value. The limit of 4 keeps an array's spaces inside
			// the last field.
			String[] f = line.trim().split(" ", 4);
			if (f.length < 4)
				continue;
			StringBuilder b = types.computeIfAbsent(f[1], k -> new StringBuilder());
			if (f[0].equals("int[]")) {
				// styleable arrays: the attr ids, framework values kept as given
				List<String> values = new ArrayList<>();
				// Strips the braces and whitespace from "{ 0x7f04, 0x7f05 }" and splits on the
				// commas; the isEmpty check drops the single empty piece that an empty "{ }"
				// leaves.
				for (String v : f[3].replaceAll("[{}\\s]", "").split(","))
					if (!v.isEmpty())
						values.add(v);
				b.append("\t\tpublic static int[] ").append(f[2]).append(" = { ").append(String.join(", ", values)).append(" };\n");
			} else {
				// Styleable ints are indexes into their arrays, and values starting with 0x0101
				// are copied as given; every other value is replaced by a made-up id.
				String value = f[1].equals("styleable") || f[3].startsWith("0x0101") ? f[3] : "0x" + Integer.toHexString(id(f[1], f[2]));
				b.append("\t\tpublic static int ").append(f[2]).append(" = ").append(value).append(";\n");
			}
		}
		StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
		// The TreeMap writes the nested type classes in alphabetical order.
		types.forEach((t, b) -> src.append("\tpublic static final class ").append(t).append(" {\n").append(b).append("\t}\n"));
		src.append("}\n");
		Path p = out.resolve(pkg.replace('.', '/')).resolve("R.java");
		Files.createDirectories(p.getParent());
		Files.writeString(p, src.toString());
	}
}
