/*
 * Unpacks the AARs that Maven lists, keeping each one's res/, manifest and R.txt apart and pouring
 * the classes from all of their jars into one directory. It can then build the resource APK with
 * aapt1 and write R classes. In that build, every AAR XML file is first rewritten by sanitize,
 * which needs the macro map and the framework attr set gathered first. Each library is then added
 * as an extra -S directory. After aapt runs, navigationGraphs adds to the R.txt it wrote, and
 * writeRClasses turns that R.txt into one R.java per package. A separate optional step copies a
 * source tree minus a list of excluded paths.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for AARs under plain Maven; run with the JDK source launcher: java tools/AarRes.java key=value...
 *   aars=FILE work=DIR  AAR paths listed by maven-dependency-plugin build-classpath, unpacked to work/aar/NAME
 *   classes=DIR         extract every AAR's classes.jar and libs/*.jar into DIR
 *   testAars=FILE testClasses=DIR  the same for test-scoped AARs
 *   and, to build resources (all required together):
 *   manifest=FILE res=DIR framework=APK r=DIR apk=FILE testConfig=DIR [aapt=aapt] [assets=DIR] [maxApi=29] [verbose=true]
 *   [rPackages=A,B]     more packages that get the app's whole R, for the code's own R imports
 *   sources=DIR excluded=FILE sourcesOut=DIR  copy DIR to sourcesOut, leaving out the paths (relative to DIR) listed in FILE
 */
public class AarRes {
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern API = Pattern.compile("-v(\\d+)(?=-|$)");

    /**
     * Set once in main from verbose=; resources and writeR read it for extra output.
     */
    static boolean VERBOSE;

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself hold '='. A later key
        // replaces an earlier one. An argument with no '=' makes substring throw.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        VERBOSE = Boolean.parseBoolean(a.get("verbose"));
        // work= is needed on every run, since both unpack calls build their paths from it. The
        // test AARs are unpacked only for their classes, and their list is thrown away.
        List<Path> aars = unpack(a.get("aars"), Paths.get(a.get("work"), "aar"), a.get("classes"));
        unpack(a.get("testAars"), Paths.get(a.get("work"), "aar-test"), a.get("testClasses"));
        if (a.containsKey("manifest")) resources(aars, a);
        if (a.containsKey("sources")) copySources(Paths.get(a.get("sources")), Paths.get(a.get("excluded")), Paths.get(a.get("sourcesOut")));
    }

    static void copySources(Path src, Path excludedFile, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        // The exclusion file is optional. Blank lines and lines starting with # are skipped.
        // Entries are matched exactly against forward-slash paths, so listing a directory does not
        // exclude the files under it.
        if (Files.exists(excludedFile))
            for (String l : Files.readAllLines(excludedFile)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // Wiping out first drops files that have since left src. It also matters because
        // Files.copy without REPLACE_EXISTING would throw on a target that already exists.
        deleteTree(out);
        try (Stream<Path> st = Files.walk(src)) {
            for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
    }

    /**
     * listFile: the AAR paths written by maven-dependency-plugin build-classpath (path-separator separated).
     * Unzips each into out/NAME (res/, AndroidManifest.xml, R.txt) and the classes of classes.jar and libs/*.jar into classes.
     */
    static List<Path> unpack(String listFile, Path out, String classes) throws IOException {
        List<Path> l = new ArrayList<>();
        // The old tree is deleted even when no list is given, so AARs unpacked by an earlier run
        // never linger.
        deleteTree(out);
        if (listFile == null || !Files.exists(Paths.get(listFile))) return l;
        for (String entry : Files.readString(Paths.get(listFile)).trim().split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            Path aar = Paths.get(entry);
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path d = out.resolve(name);
            // AARs with the same file name from different folders get distinct directories: core,
            // then core-2, then core-3.
            for (int i = 2; l.contains(d); i++) d = out.resolve(name + "-" + i);
            l.add(d);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = d.resolve(n);
                        Files.createDirectories(t.getParent());
                        // ZipInputStream stops at the end of the current entry, so only this
                        // entry's bytes are copied.
                        Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
                    } else if (classes != null && (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The jar nested in the AAR is read through a second ZipInputStream over
                        // the same stream. It is left unclosed, because closing it would close
                        // zin. Classes with the same name in different jars overwrite one another,
                        // and the last one read stays.
                        extractJar(new ZipInputStream(zin), Paths.get(classes));
                    }
                }
            }
        }
        // Sorting makes the later -S order and the macro map independent of the order of the
        // classpath.
        Collections.sort(l);
        return l;
    }

    static void extractJar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // A jar's manifest and module descriptor are skipped, so none of them lands in the
            // shared classes directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path t = out.resolve(n);
            Files.createDirectories(t.getParent());
            Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void resources(List<Path> aars, Map<String, String> a) throws Exception {
        int maxApi = Integer.parseInt(a.getOrDefault("maxApi", "29"));
        Path work = Paths.get(a.get("work"), "res");
        deleteTree(work);
        // Read before any XML is sanitized, since sanitize needs the full set. It throws if aapt
        // lists no attrs.
        Set<String> frameworkAttrs = frameworkAttrs(a.getOrDefault("aapt", "aapt"), a.get("framework"));
        // macros are defined in values/ of the same library (material) and referenced from layouts/styles
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> st = Files.walk(res)) {
                // Every values* folder counts, including qualified ones such as values-v21. When
                // two libraries define the same macro name, the one read last in sorted order
                // wins.
                for (Path p : st.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = MACRO_DEF.matcher(Files.readString(p));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        // The app's res= comes first. Under aapt1 the leftmost -S wins on a clash, so app
        // resources override library ones. --auto-add-overlay lets the later library directories
        // add resources that the app lacks.
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", a.get("manifest"), "-I", a.get("framework"), "-F", a.get("apk"), "-S", a.get("res")));
        if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        Map<String, List<Path>> packages = new TreeMap<>(); // library package -> R.txt files
        String appPackage = manifestPackage(Paths.get(a.get("manifest")));
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path dst = work.resolve(aar.getFileName());
            boolean any = false;
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                    Matcher m = API.matcher(dir.getFileName().toString());
                    // The -vN qualifier is read wherever it ends a segment. With maxApi 29,
                    // values-v31 and values-night-v31 are skipped, while drawable-v21 and folders
                    // with no -vN are kept.
                    if (m.find() && Integer.parseInt(m.group(1)) > maxApi) continue;
                    try (Stream<Path> files = Files.list(dir)) {
                        for (Path f : files.collect(Collectors.toList())) {
                            Path t = dst.resolve(dir.getFileName().toString()).resolve(f.getFileName().toString());
                            Files.createDirectories(t.getParent());
                            if (f.toString().endsWith(".xml")) {
                                String x = sanitize(Files.readString(f), macros, frameworkAttrs);
                                // aapt2 lets a layout use @id/x before @+id/x defines it (AARs carry no id declarations); aapt1 does not
                                if (!dir.getFileName().toString().startsWith("values")) x = x.replace("\"@id/", "\"@+id/");
                                Files.writeString(t, x);
                            }
                            else Files.copy(f, t);
                            any = true;
                        }
                    }
                }
            }
            // An AAR whose res/ is empty, or holds only skipped folders, gets no -S and no R
            // class.
            if (!any) continue;
            cmd.add("-S"); cmd.add(dst.toString());
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // A library R is planned only for a manifest package that differs from the app's and
            // has an R.txt. AARs that share a package pool their R.txt files.
            if (pkg != null && !pkg.equals(appPackage) && Files.exists(aar.resolve("R.txt")))
                packages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(aar.resolve("R.txt"));
        }
        Path symbols = Paths.get(a.get("work"), "symbols");
        deleteTree(symbols);
        Files.createDirectories(symbols);
        // -J receives R.java and --output-text-symbols receives R.txt, both in symbols. R.txt is
        // the file the steps after aapt read.
        cmd.addAll(List.of("-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        Files.createDirectories(Paths.get(a.get("apk")).toAbsolutePath().getParent());
        if (VERBOSE) System.out.println(String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt stops the build here, before any R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        navigationGraphs(Paths.get(a.get("res"), "xml"), symbols.resolve("R.txt"));
        // With no rPackages the list is a single empty string, which writeRClasses skips as blank.
        List<String> own = List.of(a.getOrDefault("rPackages", "").split(","));
        writeRClasses(symbols.resolve("R.txt"), appPackage, own, packages, Paths.get(a.get("r")));
        // One -S belongs to the app's res=, so subtracting 1 gives the number of AARs that took
        // part.
        System.out.println("AarRes: " + aars.size() + " AARs, " + (cmd.stream().filter("-S"::equals).count() - 1) + " with resources; R for "
                + appPackage + " + " + packages.size() + " library packages");
        Path cfg = Paths.get(a.get("testConfig")).resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Points the test setup at the manifest, the built APK and the app package, all with
        // absolute paths.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + Paths.get(a.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** aapt1 knows no res/navigation: the graphs stand in res/xml, and R.navigation names each with its xml id. */
    static void navigationGraphs(Path xml, Path rtxt) throws IOException {
        List<String> nav = new ArrayList<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A limit of 4 keeps the whole value as the fourth field, even when it holds spaces.
            String[] f = line.split(" ", 4);
            // Only the app's res/xml is checked. A file qualifies if its text contains <navigation
            // anywhere, and its graph gets the same id under both xml and navigation.
            if (f.length == 4 && f[1].equals("xml") && Files.exists(xml.resolve(f[2] + ".xml"))
                    && Files.readString(xml.resolve(f[2] + ".xml")).contains("<navigation")) nav.add("int navigation " + f[2] + " " + f[3]);
        }
        Files.write(rtxt, nav, StandardOpenOption.APPEND);
    }

    /** R.txt line: "int TYPE NAME VALUE" or "int[] styleable NAME { v, ... }" */
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        Map<String, Map<String, String>> t = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            // Gives type -> name -> raw value. A styleable array stays one string such as "{
            // 0x01010001, 0x7f010000 }". LinkedHashMap keeps the file order that members relies
            // on. A repeated name keeps its first position but takes the later value.
            if (f.length == 4) t.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[3]);
        }
        return t;
    }

    static List<Integer> ints(String array) {
        List<Integer> l = new ArrayList<>();
        // Braces and spaces are removed before splitting, so "{ }" gives an empty list.
        // Integer.decode reads the 0x prefix.
        for (String v : array.replaceAll("[{} ]", "").split(",")) if (!v.isEmpty()) l.add(Integer.decode(v));
        return l;
    }

    /**
     * The app R gets every symbol; each library package gets the symbols of its own R.txt with the app's values.
     * Styleable entries for android: attrs newer than the aapt framework (dropped by sanitize, e.g. android:lStar) are
     * put back using the framework id recorded in the library's R.txt, so library code finds S_android_X.
     */
    static void writeRClasses(Path merged, String appPackage, List<String> own, Map<String, List<Path>> libs, Path out) throws IOException {
        Map<String, Map<String, String>> all = readSymbols(merged);
        Map<String, String> styleable = all.computeIfAbsent("styleable", k -> new LinkedHashMap<>());
        Map<String, Map<String, Map<String, String>>> libSymbols = new TreeMap<>();
        Map<String, List<String>> restored = new HashMap<>(); // group -> restored entries (appended at the end, so found by order only in the last group)
        for (Map.Entry<String, List<Path>> e : libs.entrySet())
            for (Path rtxt : e.getValue()) {
                Map<String, Map<String, String>> ls = readSymbols(rtxt);
                libSymbols.merge(e.getKey(), ls, (x, y) -> { y.forEach((k, v) -> x.computeIfAbsent(k, q -> new LinkedHashMap<>()).putAll(v)); return x; });
                Map<String, String> lst = ls.getOrDefault("styleable", Map.of());
                for (Map.Entry<String, String> s : lst.entrySet()) {
                    String name = s.getKey();
                    int u = name.indexOf("_android_");
                    // The group is the text before the first "_android_". Names the merged table
                    // already has need nothing.
                    if (u < 0 || styleable.containsKey(name)) continue;
                    String group = name.substring(0, u);
                    if (!styleable.containsKey(group) || !lst.containsKey(group)) continue;
                    // The library's own index picks the framework id out of the library's own
                    // array for the group. Example: Foo_android_c = 1 with library Foo = {
                    // 0x01010001, 0x01010005 } gives id 0x01010005.
                    int id = ints(lst.get(group)).get(Integer.parseInt(s.getValue()));
                    List<Integer> arr = ints(styleable.get(group));
                    if (arr.contains(id)) continue;
                    arr.add(id);
                    Collections.sort(arr);
                    // Going on with that example, merged Foo = { 0x01010001, 0x7f010000 } becomes
                    // { 0x01010001, 0x01010005, 0x7f010000 }, so pos is 1.
                    int pos = arr.indexOf(id);
                    List<String> members = members(styleable, group);
                    // Entries restored earlier sit at the end of the map, where members would miss
                    // them, so they are added here so that they shift too.
                    for (String r : restored.getOrDefault(group, List.of())) if (!members.contains(r)) members.add(r);
                    for (String member : members) {
                        int i = Integer.parseInt(styleable.get(member));
                        // Members at or after the new slot move up by one. In the example, Foo_b
                        // goes from 1 to 2, and Foo_android_a at 0 stays.
                        if (i >= pos) styleable.put(member, Integer.toString(i + 1));
                    }
                    styleable.put(group, arr.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ", "{ ", " }")));
                    styleable.put(name, Integer.toString(pos));
                    restored.computeIfAbsent(group, k -> new ArrayList<>()).add(name);
                    System.out.println("AarRes: restored styleable " + name + " = " + pos);
                }
            }
        deleteTree(out);
        // The app R gets every symbol. A package named in rPackages gets the same full table
        // unless it is also a library package.
        writeR(out, appPackage, all, all);
        for (String pkg : own) if (!pkg.isBlank() && !pkg.equals(appPackage) && !libSymbols.containsKey(pkg.trim())) writeR(out, pkg.trim(), all, all);
        // A library R declares only the names in its own R.txt, but with the merged values, so its
        // ids match the APK.
        for (Map.Entry<String, Map<String, Map<String, String>>> e : libSymbols.entrySet()) writeR(out, e.getKey(), e.getValue(), all);
    }

    /** index entries of styleable group: aapt writes them right after the group's int[] line */
    static List<String> members(Map<String, String> styleable, String group) {
        List<String> l = new ArrayList<>();
        String current = null;
        for (Map.Entry<String, String> x : styleable.entrySet()) {
            // A value starting with { opens a new group. A nested group such as Foo_Layout
            // therefore ends the collection for Foo.
            if (x.getValue().startsWith("{")) current = x.getKey();
            else if (group.equals(current) && x.getKey().startsWith(group + "_")) l.add(x.getKey());
        }
        return l;
    }

    static void writeR(Path out, String pkg, Map<String, Map<String, String>> wanted, Map<String, Map<String, String>> values) throws IOException {
        StringBuilder sb = new StringBuilder("/* generated by AarRes from aapt R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
        int missing = 0;
        for (Map.Entry<String, Map<String, String>> type : wanted.entrySet()) {
            sb.append("    public static final class ").append(type.getKey()).append(" {\n");
            // wanted decides which names are written and values decides their numbers. Each type
            // key in wanted becomes one nested class.
            Map<String, String> have = values.getOrDefault(type.getKey(), Map.of());
            for (String name : type.getValue().keySet()) {
                String v = have.get(name);
                boolean array = type.getValue().get(name).startsWith("{");
                // Whether a symbol is an array is taken from wanted's raw value, so a missing
                // array becomes { } rather than 0.
                if (v == null) { missing++; v = array ? "{ }" : "0"; } // resource only in a dropped -v30+ folder
                sb.append("        public static final int").append(array ? "[] " : " ").append(name).append(" = ").append(v).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
        if (missing > 0 && VERBOSE) System.out.println("AarRes: " + pkg + ".R: " + missing + " symbols not in the merged table (stale or -v30+ only), set to 0");
    }

    static String sanitize(String t, Map<String, String> macros, Set<String> frameworkAttrs) {
        // Macro definitions are removed first, since resources already inlined them into the macro
        // map.
        t = MACRO_DEF.matcher(t).replaceAll("");
        t = ID_TAG.matcher(t).replaceAll("<item name=\"$1\" type=\"id\"/>"); // aapt2-only short form
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>"); // aapt1: <dimen>30%</dimen> not allowed
        // Up to five passes resolve macros that refer to other macros. An unknown name is left as
        // it stands, so the loop ends after five passes at most.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++)
            t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        // <attr name="android:x" format=".."/> re-declares a framework attr (aapt1: "already defined");
        // an android: attr newer than the framework jar cannot be referenced at all: drop it.
        Matcher m = ANDROID_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep;
            if (!frameworkAttrs.contains(m.group(2))) rep = "<!-- dropped android:" + m.group(2) + " -->";
            else rep = ("<attr" + m.group(1) + "name=\"android:" + m.group(2) + "\"" + m.group(3) + m.group(4) + ">")
                    .replaceAll("\\s+format=\"[^\"]*\"", "");
            // quoteReplacement stops a $ or \ in the rebuilt tag from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        // Merging stderr into stdout means one stream is drained, so the dump cannot block on a
        // full error pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> names = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            // Only lines of the form "spec resource 0x... android:attr/NAME" add a name.
            for (String line; (line = r.readLine()) != null; ) { Matcher m = spec.matcher(line); if (m.find()) names.add(m.group(1)); }
        }
        p.waitFor();
        // The exit code is not checked. An empty result is the only failure reported.
        if (names.isEmpty()) throw new IllegalStateException("no attrs read from " + framework);
        return names;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." anywhere in the file is taken. The result is null when the
        // manifest is missing or has no package.
        Matcher m = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order puts every child before its parent, so each directory is empty when
        // it is deleted.
        try (Stream<Path> st = Files.walk(p)) { for (Path q : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
