package device.info;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the device report SDK (not served by any registry): small files in one folder, read
 * as text (empty when there is none) and written whole.
 */
public class FileStore {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String read(String name) throws IOException {
        File file = new File(path, name);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    public void write(String name, byte[] data) throws IOException {
        new File(path).mkdirs();
        OutputStream out = new FileOutputStream(new File(path, name));
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
