/*
 * Serializable wrapper pairing a status file with a saved flag. The adapter sets the flag after a
 * successful copy, and Serializable lets the model travel in Intent extras.
 */
package save.whatsappstatusdownload.HomeScreen;

import java.io.File;
import java.io.Serializable;

public class ImagesVideoModel implements Serializable {
    private File file;
    private boolean isSaved = false;


    public ImagesVideoModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }


}
