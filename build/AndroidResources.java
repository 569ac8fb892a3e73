/*
 * Runs the resource steps of the Android build in a fixed order, each feeding the next. main first
 * unpacks the AARs and gets back the main libraries' directories, sorted material first. It then
 * merges their manifests into the app's, which also collects every package name, and gathers the
 * app's and the libraries' assets. Next it rewrites the app's and each library's res folder into
 * merged/res and runs aapt over those folders. Last it rewrites the generated app R, adds one R
 * per library package and writes the test config. Each generated folder is deleted before it is
 * rebuilt, so files dropped from the sources don't linger. Unpacked AARs are kept between runs and
 * reused through a .done marker.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The Android part of the Maven build (run as a single-file Java program in generate-sources):
 * unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
 * merges their manifests into the app's, links the app's and the libraries' resources with
 * Debian's aapt v1, and writes R classes plus Robolectric's test_config.properties.
 *
 * Arguments: project directory, build directory, framework-res.apk.
 */
public class AndroidResources {
    /**
     * The android namespace is used to read android:name when matching and resolving component
     * names. The tools namespace is used to honour tools:node="remove" and to strip tools
     * attributes from copied elements.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * This must equal the app manifest's package attribute. aapt writes R.java under that
     * package's folder, and writeAppR reads it from there. The same value replaces
     * ${applicationId}, is the base of every library R and is handed to Robolectric as the custom
     * package.
     */
    static final String APP_PACKAGE = "com.lorvono.star";

    public static void main(String[] args) throws Exception {
        // The arguments are positional; with fewer than three, main fails before doing anything.
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String frameworkRes = args[2];

        Path unpacked = target.resolve("aar-unpacked");
        // Only the main AARs' directories are kept, for manifests, assets and res. Test AARs only
        // add their classes to test-classes.
        List<Path> libraries = unpack(target.resolve("aar/main"), unpacked.resolve("main"), target.resolve("classes"));
        unpack(target.resolve("aar/test"), unpacked.resolve("test"), target.resolve("test-classes"));

        Path merged = target.resolve("merged");
        Path manifest = merged.resolve("AndroidManifest.xml");
        // The returned set holds the app's own package too; it is removed again before the library
        // R classes are written.
        Set<String> packages = mergeManifests(project.resolve("src/main/AndroidManifest.xml"), libraries, manifest);

        Path assets = merged.resolve("assets");
        // Assets are copied app first, then libraries, all with REPLACE_EXISTING. A library asset
        // at the same path as an app asset therefore replaces it, and a later library replaces an
        // earlier one.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(project.resolve("src/main/assets"), assets);
        for (Path lib : libraries) {
            copyTree(lib.resolve("assets"), assets);
        }

        List<String> resDirs = new ArrayList<>();
        Path appRes = merged.resolve("res/app");
        // The whole res folder is deleted, so res folders of AARs that are no longer dependencies
        // go too. copyResources creates appRes even without src/main/res, so the first -S folder
        // always exists.
        deleteTree(merged.resolve("res"));
        copyResources(project.resolve("src/main/res"), appRes);
        resDirs.add(appRes.toString());
        for (Path lib : libraries) {
            if (Files.isDirectory(lib.resolve("res"))) {
                // Each library's rewritten res goes under its own AAR name, so libraries never
                // write into each other's folders.
                Path fixed = merged.resolve("res").resolve(lib.getFileName());
                copyResources(lib.resolve("res"), fixed);
                resDirs.add(fixed.toString());
            }
        }

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -m puts R.java in package folders under -J, -f overwrites the old APK, and
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack. The -S
        // order is that of resDirs: the app's first, then the libraries in the order unpack's sort
        // relies on.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes));
        for (String dir : resDirs) {
            aapt.add("-S");
            aapt.add(dir);
        }
        aapt.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // any R file is touched.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // types gets the nested class names of the app R (for example id, layout, string), and
        // every library R gets one class for each of them.
        Set<String> types = writeAppR(rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"));
        // Without this removal, writeLibraryR would overwrite the app's own R with classes that
        // extend themselves.
        packages.remove(APP_PACKAGE);
        for (String pkg : packages) {
            writeLibraryR(rDir, pkg, types);
        }

        // Writing the file under test-classes puts it on the test class path as
        // com/android/tools/test_config.properties. The paths it holds are absolute as resolved
        // from the build-directory argument.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unzips each AAR once and extracts its classes.jar and libs/*.jar into classesDir. */
    static List<Path> unpack(Path aarDir, Path outDir, Path classesDir) throws IOException {
        // A missing aar folder yields an empty list, so builds without AARs still run.
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) {
            return result;
        }
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting by path gives a fixed order. The material sort below is stable, so the other
            // libraries keep this name order.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Only the trailing .aar is dropped, so "appcompat.aar" unpacks to outDir/appcompat.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = outDir.resolve(name);
            result.add(dir);
            // The marker is written only after unzip returns, so an interrupted unpack is redone
            // on the next run. An AAR replaced under the same file name is not unpacked again.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                Files.writeString(dir.resolve(".done"), "");
            }
            // The jars are extracted into classesDir on every run, all into one tree. An entry
            // present in two jars ends up as the copy from the later jar.
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    unzip(jar, classesDir);
                }
            }
        }
        // By name, material first. Assumes that material's resources override those it shares with
        // appcompat, core and cardview, and that no other libraries' resources differ where they
        // overlap (true today).
        result.sort((a, b) -> Boolean.compare(!a.getFileName().toString().startsWith("material-"),
                !b.getFileName().toString().startsWith("material-")));
        return result;
    }

    static void unzip(Path zip, Path outDir) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Directory entries are skipped because createDirectories makes parents on demand.
                // The jar manifest and META-INF signature files are skipped because they describe
                // only their own jar, not the merged tree.
                if (e.isDirectory()
                        || e.getName().matches("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))")) {
                    continue;
                }
                // An entry whose normalized path leaves outDir (for example "../x") is dropped
                // rather than written.
                Path out = outDir.resolve(e.getName()).normalize();
                if (!out.startsWith(outDir)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zf.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Copies a res folder, rewriting what aapt v1 rejects: id tags in values files, format on
     * android: attrs in styleables and forward @id references. A navigation folder becomes xml,
     * as aapt v1 has no navigation type.
     */
    static void copyResources(Path from, Path to) throws IOException {
        // A library or app without res still gets an empty folder, because main passes every such
        // folder to aapt.
        if (!Files.isDirectory(from)) {
            Files.createDirectories(to);
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path f : files) {
            // Separators are turned into '/' so the prefix and suffix checks below behave the same
            // on every platform.
            String rel = from.relativize(f).toString().replace(File.separatorChar, '/');
            // Only the unqualified navigation folder is renamed: navigation/main.xml becomes
            // xml/main.xml. A qualified folder such as navigation-land is copied under its own
            // name.
            if (rel.startsWith("navigation/")) {
                rel = "xml/" + rel.substring("navigation/".length());
            }
            Path out = to.resolve(rel);
            Files.createDirectories(out.getParent());
            // Non-XML files such as images are copied byte for byte; only XML text is rewritten.
            if (!rel.endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            // The "values" prefix also covers qualified folders such as values-night and
            // values-v21.
            if (rel.startsWith("values")) {
                // Both the self-closing and the empty open/close form of an id tag become an id
                // item, for example <id name="x"/> to <item type="id" name="x"/>.
                xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The first pattern handles format after name, the second format before name. For
                // example <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>. Attrs outside the android: prefix keep their format.
                xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // This is plain text replacement across the whole file. Every quoted "@id/x"
                // becomes "@+id/x", so the reference also declares the id wherever it comes first.
                // @navigation/ links follow the folder move to xml.
                xml = xml.replace("\"@id/", "\"@+id/").replace("@navigation/", "@xml/");
            }
            Files.writeString(out, xml, StandardCharsets.UTF_8);
        }
    }

    /**
     * Adds the libraries' permissions and application components to the app's manifest, the way
     * the Android build's merger would for this app; returns every package seen.
     */
    static Set<String> mergeManifests(Path appManifest, List<Path> libraries, Path out) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for the getAttributeNS lookups on android: and tools:
        // attributes in mergeInto and clean.
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(appManifest.toFile());
        Element appRoot = app.getDocumentElement();
        Element application = (Element) appRoot.getElementsByTagName("application").item(0);
        // The TreeSet keeps packages sorted and collapses repeats, so a package shared by two AARs
        // gets one R.
        Set<String> packages = new TreeSet<>();
        packages.add(appRoot.getAttribute("package"));

        for (Path lib : libraries) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) {
                continue;
            }
            Element root = dbf.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            String pkg = root.getAttribute("package");
            packages.add(pkg);
            // Only direct children of the library's root are read. Tags starting with
            // uses-permission (so also uses-permission-sdk-23) and permission are merged, together
            // with the components inside application; other tags are ignored.
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element e)) {
                    continue;
                }
                if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) {
                    // Passing application as the insertion point keeps merged permissions ahead of
                    // the app's application element.
                    mergeInto(app, appRoot, e, pkg, application);
                } else if (e.getTagName().equals("application")) {
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c instanceof Element ce) {
                            // A null insertion point appends components after those already in the
                            // app's application element.
                            mergeInto(app, application, ce, pkg, null);
                        }
                    }
                }
            }
        }
        Files.createDirectories(out.getParent());
        // A plain Transformer serialises the merged DOM unchanged apart from indentation.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return packages;
    }

    /** Imports e under parent, or merges its children into an element of the same tag and name. */
    static void mergeInto(Document doc, Element parent, Element e, String pkg, Node before) {
        // A library element marked tools:node="remove" is dropped with its whole subtree.
        if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
            return;
        }
        // Both the library's name and the app element's name are resolved against the library's
        // package before they are compared. Elements without android:name resolve to "". For that
        // reason a library intent-filter merges into the first intent-filter already under the
        // same parent, instead of being added beside it.
        String name = absolute(e.getAttributeNS(ANDROID, "name"), pkg);
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element x && x.getTagName().equals(e.getTagName())
                    && absolute(x.getAttributeNS(ANDROID, "name"), pkg).equals(name)) {
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element ce) {
                        // When a match exists, nothing from e's own attributes is copied; only its
                        // child elements are merged, recursively, into the existing element.
                        mergeInto(doc, x, ce, pkg, null);
                    }
                }
                return;
            }
        }
        // importNode makes a deep copy owned by the app document; the library's document is never
        // changed.
        Element copy = (Element) doc.importNode(e, true);
        clean(copy, pkg);
        parent.insertBefore(copy, before);
    }

    static void clean(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shifts the indexes of the
        // attributes after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) {
                e.removeAttributeNode(a);
                continue;
            }
            String v = a.getValue().replace("${applicationId}", APP_PACKAGE);
            // Only android:name values that name classes are made absolute. Meta-data keys,
            // permissions, actions, categories and uses-* names are left as written, after the
            // ${applicationId} replacement.
            if (ANDROID.equals(a.getNamespaceURI()) && a.getLocalName().equals("name")
                    && !e.getTagName().equals("meta-data") && !e.getTagName().startsWith("uses-")
                    && !e.getTagName().equals("permission") && !e.getTagName().equals("action")
                    && !e.getTagName().equals("category")) {
                v = absolute(v, pkg);
            }
            a.setValue(v);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element ce) {
                clean(ce, pkg);
            }
        }
    }

    /**
     * With pkg "lib.x": ".Foo" gives "lib.x.Foo", "Foo" gives "lib.x.Foo", "a.b.Foo" and "" are
     * returned unchanged.
     */
    static String absolute(String name, String pkg) {
        if (name.startsWith(".")) {
            return pkg + name;
        }
        return name.contains(".") || name.isEmpty() ? name : pkg + "." + name;
    }

    /** Makes the app R's nested classes non-final, so each library's R can extend them. */
    static Set<String> writeAppR(Path r) throws IOException {
        // Only the nested classes are declared with this text; the outer R is "public final class
        // R", so it stays final and the regex below doesn't list it. The R fields keep their
        // modifiers.
        String src = Files.readString(r).replace("public static final class", "public static class");
        Files.writeString(r, src);
        Set<String> types = new TreeSet<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(src);
        while (m.find()) {
            types.add(m.group(1));
        }
        return types;
    }

    static void writeLibraryR(Path rDir, String pkg, Set<String> types) throws IOException {
        // Each nested class inherits the app R's static fields, so library code that refers to
        // pkg.R.id.x gets the app's merged id. Every type is written for every library, whether or
        // not the library has resources of that type.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated: the app's R under this library's package. */\npublic final class R {\n");
        for (String type : types) {
            sb.append("    public static final class ").append(type).append(" extends ")
                    .append(APP_PACKAGE).append(".R.").append(type).append(" {}\n");
        }
        sb.append("}\n");
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source does nothing. Existing target files with the same relative path are
        // overwritten.
        if (!Files.isDirectory(from)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        List<Path> all;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths sort first, so dir/a/b.txt is deleted before dir/a and dir/a before
            // dir. Files.delete would fail on a folder that still had entries.
            all = s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).toList();
        }
        for (Path p : all) {
            Files.delete(p);
        }
    }
}
