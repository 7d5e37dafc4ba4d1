package com.sellevex.Tools;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Runs pm install through a root shell. The result is judged by the shell's exit status and by
 * whether its error or standard output contains "Failure", so a zero exit status with no output
 * counts as success.
 */
public class SilentInstall {
    /**
     * 自动安装APK文件
     *
     * @param name      APK路径
     */
    public boolean install(final String name) {
        // 需要拥有root权限
        DataOutputStream dos = null;
        BufferedReader localBufferedReader = null;
        try {
            // 请求root
            Process process = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(process.getOutputStream());
            // 安装APK，路径加单引号，避免被shell解析
            String command = "pm install -r '" + String.valueOf(name).replace("'", "'\\''") + "'\n";
            dos.write(command.getBytes(Charset.forName("utf-8")));
            dos.flush();
            // Ends the su shell so waitFor() can return. Without it the wait would not end.
            dos.writeBytes("exit\n");
            dos.flush();
            int exitCode = process.waitFor();
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(process.getErrorStream()));
            String str = "";
            String ss;
            while ((ss = localBufferedReader.readLine()) != null) {
                str += ss;
            }
            localBufferedReader.close();
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            while ((ss = localBufferedReader.readLine()) != null) {
                str += ss;
            }
            // Lines are joined without separators. Only the exit status and the "Failure" substring matter.
            if (exitCode == 0 && !str.contains("Failure"))//静默安装成功
            {
                return true;
            }
            return false;
        } catch (Exception e) {
            System.out.println("++++++++++++++++++++++" + e);
            return false;
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (localBufferedReader != null) {
                    localBufferedReader.close();
                }
            } catch (IOException e) {
                System.out.println("++++++++++++++++++++++" + e);
            }

        }
    }
}
