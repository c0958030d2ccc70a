// Stand-in for umeng's update answer: the code only hands it on.
package com.umeng.update;

public class UpdateResponse {
}
