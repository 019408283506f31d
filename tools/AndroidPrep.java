/*
 * Both scopes are walked in order, main first, and only then is aapt run, once. The shared state
 * is `cmd` and `extra`: each main-scope AAR that carries resources adds its res folder and its
 * package to them as it is unpacked. Class jars are merged straight into the classes folders,
 * while manifests and res files are copied beside the AAR and patched for aapt v1. The test config
 * is written last, because it points at the resource package that aapt has just produced.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (antrun; JDK and Debian's aapt): AndroidPrep BASEDIR BUILDDIR. Unpacks the AARs of target/aars/{main,test}
 * into target/(test-)classes, has aapt make R (com.ccvideo, com.showmethemoney2021, each AAR's package) and
 * target/resources.ap_, and writes Robolectric's com/android/tools/test_config.properties.
 */
public class AndroidPrep {
  /**
   * Takes the first package="..." attribute in the file.
   */
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]), out = Paths.get(a[1]), manifest = base.resolve("src/main/AndroidManifest.xml");
    // Insertion order is kept and duplicates are dropped, so two AARs with one package give a
    // single entry in the ':'-joined --extra-packages list.
    Set<String> extra = new LinkedHashSet<>(List.of("com.showmethemoney2021"));
    // -m writes R under package folders in -J. The app's own res comes first among the -S folders,
    // so in aapt it wins over any AAR resource of the same name.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
    for (String scope : List.of("main", "test")) {
      Path aars = out.resolve("aars/" + scope), classes = out.resolve(scope.equals("main") ? "classes" : "test-classes");
      // Created even when the scope has no AARs, so the classes folders always exist.
      Files.createDirectories(classes);
      if (!Files.isDirectory(aars)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.list(aars)) {
        // Sorting fixes the order, and with REPLACE_EXISTING a later jar overwrites an earlier
        // one's file at the same path.
        files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : files) {
        // For example, aars/main/foo-1.0.aar unpacks to aars/main/foo-1.0.
        Path dir = aars.resolve(aar.getFileName().toString().replace(".aar", ""));
        boolean hasRes = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              unjar(z.getInputStream(e), classes);
            } else if (n.equals("AndroidManifest.xml") || n.startsWith("res/")) {
              // An AAR with only a manifest is copied but not added to aapt.
              hasRes |= n.startsWith("res/");
              Path t = dir.resolve(n);
              Files.createDirectories(t.getParent());
              Files.copy(z.getInputStream(e), t, StandardCopyOption.REPLACE_EXISTING);
              // aapt v1 rejects the aapt2 shorthand <id name="x"/>
              if (n.matches("res/values[^/]*/[^/]+\\.xml"))
                Files.writeString(t, Files.readString(t).replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>"));
            }
          }
        }
        // Test-scope resources are copied but never given to aapt, so R holds no ids for them.
        if (hasRes && scope.equals("main")) {
          cmd.addAll(List.of("-S", dir.resolve("res").toString()));
          extra.add(packageOf(dir.resolve("AndroidManifest.xml")));
        }
      }
    }
    Path gen = out.resolve("generated-sources/aapt"), apk = out.resolve("resources.ap_");
    Files.createDirectories(gen);
    cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
        "-F", apk.toString(), "--extra-packages", String.join(":", extra)));
    // The build blocks until aapt ends, and any non-zero exit stops it.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0)
      throw new IllegalStateException("aapt failed (apt-get install aapt android-framework-res): " + cmd);
    Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Absolute paths, so Robolectric finds them whatever the working directory.
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\nandroid_resource_apk="
        + apk.toAbsolutePath() + "\nandroid_custom_package=" + packageOf(manifest) + "\n");
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PKG.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      // META-INF is skipped so that files of the same name from several jars are not copied over
      // one another.
      if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
      Path t = dest.resolve(e.getName());
      Files.createDirectories(t.getParent());
      // Copies only the current entry's bytes.
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
