// Build step run by the pom (JDK only): puts the AARs' classes on the class path, compiles the app's
// and the libraries' resources with Debian's aapt (v1, API-29 framework) and writes the R classes and
// the test_config.properties through which Robolectric finds the compiled resources.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * One static pass: main fills PUBLIC before any resource is rewritten, because rewrite and
 * dropUnknownAttributes consult it. rewrite fills COMPAT_ATTRS, so compat_attrs.xml is written
 * only after every copyRes call.
 */
public class AndroidResources {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  static final Set<String> PUBLIC = new HashSet<>(); // "type/name" public in the framework
  /**
   * Names "android_x" for android: attributes declared in library resources that the framework
   * doesn't make public. The sorted set writes each name once, in name order.
   */
  static final Set<String> COMPAT_ATTRS = new TreeSet<>();
  /**
   * A later jar with the same .kotlin_module path still overwrites the file; this set only
   * triggers the warning.
   */
  static final Set<Path> MODULES = new HashSet<>(); // kotlin_module files written by this run
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
    target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
    // Keeps "type/name" of each framework entry whose flags start with 0x4 followed by seven more
    // characters, e.g. "android:attr/textColor" becomes "attr/textColor".
    Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+): flags=0x4\\w{7}")
        .matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK)));
    while (m.find()) PUBLIC.add(m.group(1) + "/" + m.group(2));

    Path android = target.resolve("android");
    // Clearing the old output stops resources of an AAR that is no longer present from being
    // compiled again.
    deleteTree(android);
    List<Path> resDirs = new ArrayList<>();
    // The app's res comes first and has no macros. aapt takes the first match among -S directories
    // from left to right, so the app's resources win over a library's with the same name.
    resDirs.add(copyRes(base.resolve("src/main/res"), android.resolve("res/app"), Map.of()));
    Map<String, List<Path>> libraryRTxt = new TreeMap<>(); // package -> R.txt files of its AARs
    for (String scope : List.of("main", "test")) {
      Path dir = target.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
      for (Path aar : list(dir)) {
        // "material-1.9.0.aar" becomes "material-1.9.0", so each library's res gets its own
        // directory.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = android.resolve("aar").resolve(name);
        unzip(aar, out);
        for (Path jar : jars(out)) unzip(jar, classes);
        // Test-scope AARs add classes only; their res and R.txt are ignored.
        if (!scope.equals("main")) continue;
        Path res = out.resolve("res");
        // Macros are read from the library's unrewritten res, because rewrite strips their
        // definitions from the copy.
        if (Files.isDirectory(res)) resDirs.add(copyRes(res, android.resolve("res").resolve(name), macros(res)));
        Path rTxt = out.resolve("R.txt");
        // A missing or empty R.txt gives that library no R class. Without a package attribute in
        // its manifest, the R.txt is skipped.
        if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
          Matcher p = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
          if (p.find()) libraryRTxt.computeIfAbsent(p.group(1), k -> new ArrayList<>()).add(rTxt);
        }
      }
    }
    Path compat = android.resolve("res/compat/values");
    Files.createDirectories(compat);
    // Each compat attribute accepts every format, so any value a library gives it compiles.
    Files.writeString(compat.resolve("compat_attrs.xml"), "<resources>\n" + COMPAT_ATTRS.stream().map(a ->
        "  <attr name=\"" + a + "\" format=\"float|integer|reference|color|dimension|boolean|string|fraction\"/>\n")
        .collect(Collectors.joining()) + "</resources>\n");
    // The compat directory is added last, after the directories that use its attributes.
    resDirs.add(compat.getParent());

    String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
    Path manifestOut = android.resolve("AndroidManifest.xml");
    // Only the compiled copy loses non-public android: attributes; test_config points Robolectric
    // at the original manifest.
    Files.writeString(manifestOut, dropUnknownAttributes(manifest));
    List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", manifestOut.toString()));
    for (Path r : resDirs) { aapt.add("-S"); aapt.add(r.toString()); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) { aapt.add("-A"); aapt.add(base.resolve("src/main/assets").toString()); }
    Path apk = android.resolve("resources.ap_");
    Files.createDirectories(android.resolve("aapt-r"));
    aapt.addAll(List.of("-I", FRAMEWORK, "-F", apk.toString(), "-J", android.resolve("aapt-r").toString(),
        "--output-text-symbols", android.toString()));
    // run throws when aapt exits non-zero, which stops the build and shows aapt's output.
    run(aapt);

    String appPackage = attribute(manifest, "package");
    List<String> merged = Files.readAllLines(android.resolve("R.txt"));
    Path rOut = target.resolve("generated-sources/r");
    deleteTree(rOut);
    // The app's R gets every merged symbol (keys null), with aapt's final ids.
    writeR(rOut, appPackage, merged, null);
    // Each library package gets an R with the same ids as the app, limited to the "type name" keys
    // of its own R.txt files. A library with the app's package is skipped, because the app's R
    // already holds everything.
    for (Map.Entry<String, List<Path>> e : libraryRTxt.entrySet()) {
      Set<String> keys = new HashSet<>();
      for (Path p : e.getValue()) for (String line : Files.readAllLines(p)) keys.add(key(line));
      if (!e.getKey().equals(appPackage)) writeR(rOut, e.getKey(), merged, keys);
    }
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
        + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + appPackage + "\n");
  }

  /**
   * "int attr colorPrimary 0x7f040001" gives "attr colorPrimary", and "int[] styleable Foo { ...
   * }" gives "styleable Foo". A line with fewer than three fields gives "".
   */
  static String key(String rLine) {
    String[] f = rLine.trim().split("\\s+");
    return f.length > 2 ? f[1] + " " + f[2] : "";
  }

  /** One R class: every merged symbol, or only those in keys (a library's own R.txt). */
  static void writeR(Path out, String pkg, List<String> merged, Set<String> keys) throws IOException {
    // The TreeMap emits the nested classes in type order. Within a type, lines keep the order of
    // the merged R.txt.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : merged) {
      if (line.isBlank() || (keys != null && !keys.contains(key(line)))) continue;
      // The limit of 4 keeps an array value whole: "int[] styleable Foo { 0x7f010001, 0x7f010002
      // }" becomes "public static final int[] Foo = { 0x7f010001, 0x7f010002 };".
      String[] f = line.trim().split("\\s+", 4);
      types.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
    Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, src.append("}\n"));
  }

  /** material's <macro> values, by name, resolved recursively when used. */
  static Map<String, String> macros(Path res) throws IOException {
    Map<String, String> macros = new HashMap<>();
    // Only a macro whose body contains no '<' is found. A later file's macro with the same name
    // replaces an earlier one, and files are read in sorted order.
    Pattern p = Pattern.compile("<macro name=\"([\\w.]+)\">([^<]*)</macro>");
    for (Path f : walk(res)) {
      if (!f.toString().endsWith(".xml")) continue;
      Matcher m = p.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    return macros;
  }

  static Path copyRes(Path from, Path to, Map<String, String> macros) throws IOException {
    for (Path f : walk(from)) {
      // XML files keep their folder's name, e.g. "values-v21", which rewrite uses to pick the id
      // rule.
      Path dest = to.resolve(from.relativize(f).toString());
      Files.createDirectories(dest.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
      String folder = f.getParent().getFileName().toString();
      Files.writeString(dest, rewrite(Files.readString(f), folder, macros));
    }
    return to;
  }

  /** Makes aapt v1 with the API-29 framework accept resources written for aapt2 and newer frameworks. */
  static String rewrite(String xml, String folder, Map<String, String> macros) {
    xml = xml.replaceAll("<macro name=\"[\\w.]+\">[^<]*</macro>", "");
    // Up to five passes let a macro whose value names another macro resolve, e.g. @macro/a →
    // @macro/b → ?attr/x. Unknown names stay as written, so the limit also ends the loop.
    for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
      xml = replace(xml, Pattern.compile("@macro/([\\w.]+)"), m -> macros.getOrDefault(m.group(1), m.group()));
    }
    xml = xml.replaceAll("<id name=\"([\\w.]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // A dimen value ending in %, e.g. "50%", is recast as a typed item.
    xml = xml.replaceAll("<dimen name=\"([\\w.]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    // A declared android: attribute keeps its name without a format if public. Otherwise it
    // becomes "android_x" and is recorded for compat_attrs.xml.
    xml = replace(xml, Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>"), m -> {
      if (PUBLIC.contains("attr/" + m.group(1))) return "<attr name=\"android:" + m.group(1) + "\"/>";
      COMPAT_ATTRS.add("android_" + m.group(1));
      return "<attr name=\"android_" + m.group(1) + "\"/>";
    });
    // A style item that sets a non-public framework attribute is removed whole. DOTALL also
    // matches values that span lines.
    xml = replace(xml, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL),
        m -> PUBLIC.contains("attr/" + m.group(1)) ? m.group() : "");
    xml = dropUnknownAttributes(xml);
    // A reference to a non-public framework resource becomes a fixed value of its type. Any other
    // type stops the build.
    xml = replace(xml, Pattern.compile("@android:(\\w+)/([\\w.]+)"), m -> {
      if (PUBLIC.contains(m.group(1) + "/" + m.group(2))) return m.group();
      switch (m.group(1)) {
        case "color": return "#FF808080";
        case "dimen": return "0dp";
        case "integer": return "0";
        case "bool": return "false";
        case "drawable": return "@android:color/transparent";
        default: throw new IllegalStateException("unknown framework resource " + m.group());
      }
    });
    // Turning "@id/x" into "@+id/x" lets aapt create an id that is first used in these folders.
    // Only a whole quoted value is changed.
    if (folder.matches("(layout|xml|menu|anim|animator|transition|navigation)(-.*)?")) xml = xml.replace("\"@id/", "\"@+id/");
    return xml;
  }

  static String dropUnknownAttributes(String xml) {
    // ' android:foo="1"' with foo not public is removed together with its leading whitespace.
    return replace(xml, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), m -> PUBLIC.contains("attr/" + m.group(1)) ? m.group() : "");
  }

  static String replace(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(b).toString();
  }

  static String attribute(String xml, String name) {
    // The leading whitespace keeps, e.g., "xpackage=" from matching "package".
    Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]+)\"").matcher(xml);
    if (!m.find()) throw new IllegalStateException("no " + name + " in the manifest");
    return m.group(1);
  }

  static List<Path> jars(Path aar) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
    if (Files.isDirectory(aar.resolve("libs"))) for (Path j : list(aar.resolve("libs"))) if (j.toString().endsWith(".jar")) jars.add(j);
    return jars;
  }

  static void unzip(Path zip, Path to) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Directories are created on demand. Jar manifests and module-info are skipped, so jars
        // unpacked into one classes directory don't clash over them.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
        Path dest = to.resolve(n).normalize();
        // An entry whose normalized path leaves the target, e.g. "../x", is skipped.
        if (!dest.startsWith(to)) continue;
        Files.createDirectories(dest.getParent());
        if (n.endsWith(".kotlin_module") && !MODULES.add(dest)) System.err.println("[warn] " + zip + " repeats " + n);
        // When two jars hold the same entry, the one unpacked later wins; list gives jars in name
        // order.
        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Merged output is read to the end before waitFor, so a full pipe can't stall the process. The
    // error message names only the first two words, e.g. "aapt package".
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
    return out;
  }

  static List<Path> list(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
  }

  static List<Path> walk(Path dir) throws IOException {
    // A missing directory yields an empty list.
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    // Reverse order deletes children before their parent directories.
    try (Stream<Path> s = Files.walk(dir)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
