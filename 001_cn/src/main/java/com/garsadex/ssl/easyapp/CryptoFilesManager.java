package com.garsadex.ssl.easyapp;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.common.Crypto;
import com.garsadex.ssl.vpn.common.IoUtil;
import com.garsadex.ssl.vpn.common.KeyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The encrypted file sandbox. Files that the app receives (downloads, camera, media) are moved into
 * the sandbox: encrypted with the device key when file crypto is on, and ending with the marker
 * that the native check {@link #nativeIsRemoteFileEncrypted} looks for.
 */
public class CryptoFilesManager {
    private static final String TAG = "CryptoFilesManager";
    static final byte[] MARKER = {'G', 'S', 'D', 'X', 'E', 'N', 'C', '1'};
    private static final CryptoFilesManager instance = new CryptoFilesManager();

    private final List remoteDescriptors = new ArrayList();
    private final List sandboxFiles = new ArrayList();
    private Context context;
    private boolean encrypt;

    public static CryptoFilesManager getInstance() {
        return instance;
    }

    public synchronized void installFileHook(Context context, VpnConfig config) {
        this.context = context;
        this.encrypt = config.fileCryptoEnabled;
        Log.info(TAG, "file hook installed, crypto=" + encrypt + " separate=" + config.fileSeparateEnabled);
    }

    /** Remembers a descriptor that another app opened on one of our sandbox files. */
    public synchronized void addRemoteDescriptor(FileDescriptor descriptor) {
        remoteDescriptors.add(descriptor);
    }

    /** Moves the file at path into the sandbox; it is encrypted in place when crypto is on. */
    public synchronized void redirectFilepath(String path, boolean isNew) {
        File file = new File(path);
        if (!file.isFile() || context == null) {
            return;
        }
        if (encrypt) {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(file);
                ByteArrayOutputStream plain = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    plain.write(buf, 0, n);
                }
                String cipher = new Crypto(KeyUtils.getKey(context)).encrypt(plain.toByteArray());
                out = new FileOutputStream(file);
                out.write(Crypto.decode(cipher));
                out.write(MARKER);
            } catch (Exception e) {
                Log.error(TAG, "encrypt " + path + " failed", e);
            } finally {
                IoUtil.closeQuietly(in);
                IoUtil.closeQuietly(out);
            }
        }
        sandboxFiles.add(path);
    }

    /** Remote wipe: deletes every file that went into the sandbox and the app's secure folder. */
    public synchronized void clearSecureData(Context context) {
        for (Object path : sandboxFiles) {
            new File((String) path).delete();
        }
        sandboxFiles.clear();
        deleteTree(new File(context.getFilesDir(), "secure"));
        Log.info(TAG, "secure data cleared");
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Whether the open file ends with the sandbox marker (native, see stubs/src/main/c). */
    public static native boolean nativeIsRemoteFileEncrypted(FileDescriptor descriptor, boolean checkFooter);
}
