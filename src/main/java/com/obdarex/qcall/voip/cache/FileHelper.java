/*
 * Stores small text files in app-private storage, each under a folder chosen by an integer type,
 * with content passed through DES. Every path hangs off a root "datahelper" folder in the app's
 * files directory. The lazily built singleton sets that root from the application context, and
 * getFileDir rebuilds it if it is ever empty. getFileDir maps a type to a folder and creates it.
 * readFile, writeFile, isFileExist and deleteFile resolve their relative names against that
 * folder, and writeFile also creates any subfolders inside the name.
 */
package com.obdarex.qcall.voip.cache;

import android.content.Context;
import android.text.TextUtils;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.utils.DesUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件帮助类
 */
public class FileHelper {

    /**
     * common的目录是所有用户都可以使用,该目录的文件已经经过加密
     */
    public static final int COMMON = 0;
    /**
     * 群组离线消息缓存
     */
    public static final int GROUPOFFLINEMSG = 2;
    /**
     * 重命名文件缓存
     */
    public static final int RENAMEFILECACHE = 3;
    /**
     * 点对点的离线消息
     */
    public static final int P2POFFLINEMSG = 5;
    /**
     * 音乐的历史记录
     */
    public static final int MUSICHISTORY = 6;
    /**
     * 世界搜索的历史记录
     */
    public static final int WORLDSEARCHHISTORY = 6;
    
    /**
     * 加密操作的密钥
     */
    private static final String DES_KEY = "changeme";
    /**
     * 根目录
     */
    private static final String app_dir = "datahelper";
    /**
     * 根目录路径
     */
    private String canUseFileDirectory;

    /**
     * 单例
     */
    private static FileHelper instance;

    /**
     * 基本方法
     */
    private FileHelper() {
        // The root path is fixed at construction, so getFileDir normally finds it ready.
        createCanUseFileDir(MyApplication.getApplicationInstance());
    }

    /**
     * 单例实现
     *
     * @return FileHelper
     */
    public static FileHelper getInstance() {
        // Created on the first call and reused afterwards; nothing here resets it.
        if (instance == null) {
            instance = new FileHelper();
        }
        return instance;
    }

    /**
     * 创建一个可以用的文件目录
     *
     * @param context 上下文
     * @return String 文件的路径
     */
    public String createCanUseFileDir(Context context) {
        // Always ends with a separator, e.g. "<filesDir>/datahelper/", which getFileDir relies on
        // when it appends the user id directly.
        canUseFileDirectory = //
                context.getFilesDir().getAbsolutePath() + File.separator + app_dir + File.separator;
        return canUseFileDirectory;
    }

    /**
     * 获取可用的文件根目录
     *
     * @return String 文件的路径
     */
    public String getCanUserFileDir() {
        return canUseFileDirectory;
    }
    
    /**
     * 获取包括文件夹名称的路径
     *
     * @param FileType int
     * @return String
     */
    public String getFileDir(final int FileType) {
    	// Each folder name starts with a separator and unknown types fall to "other". COMMON's
    	// name is computed but not used, because common data lives directly in the root.
    	String folderName = "";
        switch (FileType) {

            case COMMON:
            	folderName = File.separator + "common";
            	break;
			case GROUPOFFLINEMSG:
				folderName = File.separator + "groupofflinemsg";
				break;
			case RENAMEFILECACHE:
				folderName = File.separator + "renamefilecache";
				break;
			case P2POFFLINEMSG:
				folderName = File.separator + "p2pofflinemsg";
				break;
			case MUSICHISTORY:
				folderName = File.separator + "musichistory";
				break;
			default:
				folderName = File.separator + "other";
				break;
        }

        if (TextUtils.isEmpty(canUseFileDirectory)) {
            createCanUseFileDir(MyApplication.getApplicationInstance());
        }
        
        File file;
        // Per-user types resolve to root/uid/folder, e.g. uid 42 with GROUPOFFLINEMSG gives
        // ".../datahelper/42/groupofflinemsg", since java.io.File collapses the doubled separator.
        // With no logged-in user the uid is 0, so that data lands under folder "0".
        if(FileType != 0){//非common目录的数据都放在用户目录下
            long uid = (LoginUserManager.getInstance().getLoginUserInfo() == null) ? 0
                    : LoginUserManager.getInstance().getLoginUid();
        	file = new File(canUseFileDirectory + uid + File.separator + folderName);
        }else{
        	file = new File(canUseFileDirectory);
        }

        // mkdirs creates every missing level. Its result is ignored, so the returned path may not
        // exist if creation fails.
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.toString();
    }

    /**
     * 读取文件并返回解密后的内容
     *
     * @param fileType int
     * @param retrunFile String 文件的相对路径（文件名包括后缀名）
     * @return 返回文件的数据
     */
    public String readFile(int fileType, String retrunFile) {
        // Returns null when no regular file is at the path, an empty string on any read or
        // decryption error, and the decrypted text otherwise.
        File file = new File(getFileDir(fileType), retrunFile);
        StringBuilder sb = new StringBuilder("");
        String result = null;
        if (file != null && file.exists() && file.isFile()) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(file));
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                // readLine strips line terminators, and the lines are rejoined with "\r\n" before
                // decryption, dropping any trailing break.
                while ((line = bufferedReader.readLine()) != null) {
                    if (!sb.toString().equals("")) {
                        sb.append("\r\n");
                    }
                    sb.append(line);
                }
                bufferedReader.close();
                bufferedReader = null;
                sb.toString();
                // DES_KEY is shared with writeFile; changing it leaves files already written
                // unreadable here.
                DesUtils des = new DesUtils(DES_KEY);// 自定义密钥
                result = des.decrypt(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
                result = "";
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            } finally {
                // The reader is set to null after a normal close, so this second close runs only
                // when an exception interrupted reading.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = "";
                    }
                }
            }
        }
        return result;
    }

    /**
     *  写入文件
     * @param fileType int
     * @param returnFile String 文件的相对路径（文件名包括后缀名）
     * @param writeContent String 需要写入的内容
     * @param isRandomWrite boolean 是否追加写入
     * @return boolean
     */
    private boolean writeFile(int fileType, String returnFile, String writeContent, boolean isRandomWrite) {
        // Null or empty content writes nothing and returns false.
        boolean isSuccess = false;
        
        if(!TextUtils.isEmpty(writeContent)){
        	 String result = writeContent;
        	 try {
                 DesUtils des = new DesUtils(DES_KEY);
                 result = des.encrypt(writeContent);
             } catch (Exception ex) {
                 ex.printStackTrace();
             }
             

             FileWriter fileWriter = null;
             try {
                 // The name may contain subfolders, e.g. "a/b.txt", for which makeDirs creates
                 // "<type dir>/a" before the writer opens the file.
                 String fileName = getFileDir(fileType) + File.separator + returnFile;
                 makeDirs(fileName);
                 // isRandomWrite true appends to an existing file, while false truncates it first.
                 fileWriter = new FileWriter(fileName, isRandomWrite);
                 fileWriter.write(result);
                 fileWriter.close();
                 // Set only after the write and close finish without an IOException.
                 isSuccess = true;
             } catch (IOException e) {
                 e.printStackTrace();
             } finally {
                 if (fileWriter != null) {
                     try {
                         fileWriter.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                         isSuccess = false;
                     }
                 }
             }
        	
        }
       
        return isSuccess;
    }

    /**
     * 写入文件（覆盖）
     * @param fileType int
     * @param returnFile String 文件的相对路径（文件名包括后缀名）
     * @param result String 需要写入的内容
     * @return boolean
     */
    public boolean writeFile(int fileType, String returnFile, String result) {
        // Overwrites any existing file of that name.
        return writeFile(fileType, returnFile, result, false);
    }

    /**
     * 得到去掉目录部分的文件名字
     * @param str String
     * @return String
     */
    public String getFileName(String str) {
        int pos;
        String filenName;
        // "a/b/c.txt" yields "c.txt". Null or empty input, or a name with no separator, comes back
        // unchanged.
        if (!TextUtils.isEmpty(str)) {
            pos = str.lastIndexOf(File.separator);
            if (pos != -1) {
                filenName = str.substring(pos + 1);
                return filenName;
            }
        }
        return str;
    }

    /**
     * 去除文件名,获取文件夹的名字
     * @param str String
     * @return String
     */
    public String getFolderName(String str) {
        int pos;
        String folderName = str;
        // "a/b/c.txt" yields "a/b", and a name without a separator yields "". Null or empty input
        // is returned as is.
        if (!TextUtils.isEmpty(str)) {
            pos = str.lastIndexOf(File.separator);
            if (pos == -1) {
                return "";
            }
            folderName = str.substring(0, pos);
        }
        return folderName;
    }

    /**
     * 根据文件名字创建多层次文件夹
     * @param fileName_Str String
     * @return boolean
     */
    public boolean makeDirs(String fileName_Str) {
        String tempFileName_Str = getFolderName(fileName_Str);

        boolean result;
        // Returns false when the name has no folder part, and true when the folder already exists
        // or mkdirs creates it.
        if (TextUtils.isEmpty(tempFileName_Str)) {
            result = false;
        } else {
            File file = new File(tempFileName_Str);
            if (file.exists() && file.isDirectory()) {
                result = true;
            } else {
                result = file.mkdirs();
            }
        }
        return result;
    }

    /**
     * 判断当前类型的文件是否存在
     * @param fileType int
     * @param returnFile String 文件的相对路径（文件名包括后缀名）
     * @return boolean
     */
    public boolean isFileExist(int fileType, String returnFile) {
        boolean result = false;
        // Only a regular file counts, so a directory of that name returns false, as does an empty
        // name.
        if (!TextUtils.isEmpty(returnFile)) {
            File file = new File(getFileDir(fileType) + File.separator + returnFile);
            if (file.exists() && file.isFile()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 删除指定路径的文件或者文件夹
     * @param fileType int
     * @param path String
     * @return boolean
     */
    public boolean deleteFile(int fileType, String path) {
        // A path that is already missing counts as success.
        boolean result = false;
        File file = new File(getFileDir(fileType) + File.separator + path);
        if (!file.exists()) {
            result = true;
        } else if (file.isFile()) {
            if (file.delete()) {
                result = true;
            }
        } else if (file.isDirectory()) {
            // Children are removed first because File.delete fails on a non-empty folder.
            // Subfolders recurse with their path relative to the type folder, so getFileDir
            // resolves them the same way.
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    // 子目录路径相对于类型目录
                    deleteFile(fileType, path + File.separator + f.getName());
                }
            }
            // Child deletions are not checked, so if any child remains, this delete fails and the
            // method returns false.
            if (file.delete()) {
                result = true;
            }
        }
        return result;
    }

}
