/*
 * Wraps a local File as an Extra. For /tmp/b.jpg, uri returns "/tmp/b.jpg" and fileName returns
 * "b.jpg".
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import java.io.File;

public class LocalExtra implements Extra {
    private File file;

    public LocalExtra(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String uri() {
        return file.getAbsolutePath();
    }

    @Override
    public String fileName() {
        return file.getName();
    }
}
