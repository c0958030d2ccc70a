/*
 * A marker interface with no methods; GemSchoolInfoActivity implements it so SchoolHolder can keep
 * it.
 */
package cn.evmerix.bsw.school;

public interface SchoolCallback {
}
