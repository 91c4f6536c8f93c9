/*
 * Returns an SQLite database stored in the app's private databases directory, copying it first
 * from the bundled asset lyou.db when the file is missing. After a successful copy the method
 * calls itself, so the second pass finds the file and opens it; a failed copy returns null.
 */
package tai.mengzhu.circle.support;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tai.mengzhu.circle.App;

/**
 * 拷贝数据库到data/data/包名下
 */
public class DatabaseCopier {
    public SQLiteDatabase openDatabase() {
        String path = "/data/data/" + App.getContext().getPackageName() + "/databases";
        String filename = path + "/lyou.db";
        File file = new File(filename);

        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File file2 = new File(path);
            Log.i("test", "pathStr=" + file2);
            // mkdir creates only the last directory and also returns false when it already exists;
            // either outcome is just logged and the copy goes ahead.
            if (file2.mkdir()) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            //拷贝文件
            // Both streams are closed on every path. A failed copy deletes its partial file, so a
            // later call copies again instead of opening a truncated database.
            try (InputStream is = App.getContext().getAssets().open("lyou.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", is + "");
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read reports the end of the stream.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();//将数据写回文件 清空缓冲区

            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;

            }
            return openDatabase();  // return SQLiteDatabase
        }
    }

}
