package org.example.common.thirty;

import cn.hutool.crypto.SecureUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.example.common.config.StandInServer;

/**
 * Stand-in for an outside short-link service (via the in-house common library): the code is the
 * first 8 base-62 digits of the long URL's SHA-256, the long URL is kept on this machine under
 * the stand-in server's folder s/{code}, and the short link is the stand-in server's /s/{code},
 * which redirects to the long URL (StandInServer).
 */
public class ShortLinkService {

    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final StandInServer server;

    public ShortLinkService(StandInServer server) {
        this.server = server;
    }

    public String create(String longUrl) {
        BigInteger hash = new BigInteger(1, SecureUtil.sha256().digest(longUrl.getBytes(StandardCharsets.UTF_8)));
        StringBuilder code = new StringBuilder();
        BigInteger base = BigInteger.valueOf(DIGITS.length());
        for (int i = 0; i < 8; i++) {
            BigInteger[] qr = hash.divideAndRemainder(base);
            code.append(DIGITS.charAt(qr[1].intValue()));
            hash = qr[0];
        }
        try {
            Path file = server.folder("s").resolve(code.toString());
            Files.createDirectories(file.getParent());
            Files.writeString(file, longUrl, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server.url() + "/s/" + code;
    }
}
