/*
 * Build-time driver whose main method is the only entry point. It unpacks each AAR named in
 * aars-test.txt, using aars-main.txt only to pick which class directory its jars go to. It patches
 * each AAR's res folder in place before aapt runs, because aapt reads those same files. A single
 * aapt call then covers the app's resources plus every AAR's, and the config file is written only
 * after aapt succeeds.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources: unpacks the AARs listed by the dependency plugin,
 * puts their classes on the class path (test-only AARs into target/test-classes), patches their
 * resources for aapt 1, runs aapt (R classes and the resource apk) and writes Robolectric's config.
 */
public class Prep {
    /**
     * Resolved against the working directory once, so every path built from it is absolute,
     * including those handed to aapt and written to the config.
     */
    static final Path TARGET = Paths.get("target").toAbsolutePath();
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Colon-separated list for --extra-packages, so aapt also emits an R class under each of these
     * package names.
     */
    static final String PACKAGES = "com.qmuiteam.qmui:com.google.android.material:androidx.constraintlayout.widget:"
            + "com.bumptech.glide:com.chad.library:com.youth.banner:androidx.appcompat:androidx.core:"
            + "androidx.appcompat.resources:androidx.savedstate:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:"
            + "androidx.fragment:androidx.recyclerview:androidx.viewpager2:androidx.swiperefreshlayout:"
            + "androidx.cardview:androidx.coordinatorlayout:androidx.transition";

    public static void main(String[] args) throws Exception {
        // Only consulted by contains below; an AAR listed here but absent from aars-test.txt is
        // never unpacked.
        List<String> main = aars("aars-main.txt");
        // The app's own directories go in first, and each AAR's res and assets directories are
        // appended in loop order.
        List<String> res = new ArrayList<>(List.of("-S", "src/main/res"));
        List<String> assets = new ArrayList<>(List.of("-A", "src/main/assets"));
        for (String aar : aars("aars-test.txt")) {
            // Named after the AAR file, e.g. /repo/foo-1.0.aar unpacks to target/aars/foo-1.0.aar.
            Path dir = TARGET.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            unzip(Files.newInputStream(Paths.get(aar)), dir);
            Path classes = TARGET.resolve(main.contains(aar) ? "classes" : "test-classes");
            // The glob matches only classes.jar; an AAR without one yields an empty stream, so no
            // existence check is needed here.
            try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir, "classes.jar")) {
                for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
            }
            // newDirectoryStream throws on a missing directory, hence the check that the
            // classes.jar case can do without.
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                patch(dir.resolve("res"));
                res.add("-S");
                res.add(dir.resolve("res").toString());
            }
            if (Files.isDirectory(dir.resolve("assets"))) {
                assets.add("-A");
                assets.add(dir.resolve("assets").toString());
            }
        }
        Path r = TARGET.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -m writes R sources under package directories in -J, -I uses the framework apk as the
        // base, -F writes the resource apk, and --auto-add-overlay lets a later -S add resources
        // that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", r.toString(),
                "-F", TARGET.resolve("resources.ap_").toString(), "--extra-packages", PACKAGES));
        cmd.addAll(res);
        cmd.addAll(assets);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Blocks until aapt exits; a non-zero exit stops the build before the config below is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + TARGET.resolve("resources.ap_")
                + "\nandroid_custom_package=jinavb.com.rzolkwhudy\n");
    }

    static List<String> aars(String file) throws IOException {
        List<String> list = new ArrayList<>();
        // trim drops the trailing newline and the split uses the platform path separator; entries
        // that are not .aar files (plain jars, or the single empty string of an empty file) are
        // dropped.
        for (String s : Files.readString(TARGET.resolve(file)).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) list.add(s);
        }
        return list;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Skips directory entries, META-INF entries, and any entry that normalizes to a
                // path outside dir, e.g. "../x".
                if (e.isDirectory() || !out.startsWith(dir) || e.getName().startsWith("META-INF/")) continue;
                // Parents must be created here because directory entries are skipped above.
                Files.createDirectories(out.getParent());
                // Reads only the current entry; REPLACE_EXISTING lets a later jar overwrite a
                // class file of the same name.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three things in aapt2-built resources that aapt 1 refuses. */
    static void patch(Path res) throws IOException {
        // A TreeSet, so the generated ids come out sorted and the file is the same on every run.
        Set<String> used = new TreeSet<>();
        Set<String> declared = new HashSet<>();
        // Matches only plain "@id/name" references, not "@+id/" ones, which declare their own id.
        Pattern ref = Pattern.compile("\"@id/([\\w.]+)\"");
        Pattern decl = Pattern.compile("<item type=\"id\" name=\"([\\w.]+)\"");
        List<Path> files;
        try (var walk = Files.walk(res)) {
            files = walk.filter(f -> f.toString().endsWith(".xml")).collect(java.util.stream.Collectors.toList());
        }
        for (Path f : files) {
            String s = Files.readString(f);
            String t = s;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Turns <id name=...> into <item type="id" ...> and drops format from android:
                // attr declarations in either attribute order, e.g. <attr name="android:textSize"
                // format="dimension"/> becomes <attr name="android:textSize"/>.
                t = t.replaceAll("<id name=", "<item type=\"id\" name=")
                        .replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                // Scanned after the rewrite, so ids first written as <id> count as declared.
                for (Matcher m = decl.matcher(t); m.find(); ) declared.add(m.group(1));
            }
            for (Matcher m = ref.matcher(t); m.find(); ) used.add(m.group(1));
            // Writes back only files the rewrite changed.
            if (!t.equals(s)) Files.writeString(f, t);
        }
        // What remains are ids referenced somewhere in this res tree but declared nowhere in it;
        // each is declared in prep_ids.xml.
        used.removeAll(declared);
        if (used.isEmpty()) return;
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : used) ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/prep_ids.xml"), ids.append("</resources>\n"));
    }
}
