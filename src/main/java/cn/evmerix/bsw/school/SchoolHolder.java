/*
 * Keeps one SchoolCallback in a static field; each resumed GemSchoolInfoActivity replaces it.
 */
package cn.evmerix.bsw.school;

public class SchoolHolder {
    public static SchoolCallback callback;

    public static void setCallback(SchoolCallback callback) {
        SchoolHolder.callback = callback;
    }
}
