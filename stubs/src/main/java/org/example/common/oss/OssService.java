package org.example.common.oss;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.example.common.config.StandInServer;

/**
 * Stand-in for the in-house common library's object storage: the bytes are stored on this
 * machine at the given path under the stand-in server's folder oss/, and the URL returned is the
 * one at which the stand-in server (StandInServer) answers them.
 * The flag of the three-argument form is read as "overwrite": false refuses a path already stored.
 */
public class OssService {

    private final StandInServer server;

    public OssService(StandInServer server) {
        this.server = server;
    }

    public String uploadObject(InputStream inputStream, String path) {
        return uploadObject(inputStream, path, true);
    }

    public String uploadObject(InputStream inputStream, String path, boolean overwrite) {
        String key = path.replaceAll("^/+", "");
        Path root = server.folder("oss");
        Path target = root.resolve(key).normalize();
        if (!target.startsWith(root) || target.equals(root)) {
            throw new IllegalArgumentException("bad object path: " + path);
        }
        try {
            Files.createDirectories(target.getParent());
            if (overwrite) {
                Files.copy(inputStream, target, StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(inputStream, target);
            }
        } catch (FileAlreadyExistsException e) {
            throw new IllegalStateException("object already stored: " + path, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringBuilder url = new StringBuilder(server.url()).append("/oss");
        for (String part : key.split("/")) {
            url.append('/').append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return url.toString();
    }
}
