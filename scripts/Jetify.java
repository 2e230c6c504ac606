// Rewrites the old support-library references (android.support.*) of a library AAR to AndroidX, in place,
// as Gradle's Jetifier does; run by android-libs' build (antrun, with jetifier-processor on the class path).
// refresh-layout-kernel is published against android.support and would not load beside AndroidX otherwise.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    // Each argument is an AAR path, rewritten in place.
    for (String name : args) {
      File in = new File(name);
      // The output is written beside the input and then moved over it. REPLACE_EXISTING is needed
      // because the input still exists.
      File out = new File(name + ".jetified");
      processor.transform2(Set.of(new FileMapping(in, out)), true, false);
      Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
      System.out.println("[jetify] " + in.getName());
    }
  }
}
