package cn.evmerix.bsw;

/**
 * Runs on its own thread after the "注册成功" dialog: leaves the message up a moment, then closes
 * the register screen.
 */
class RegisterSuccessRunnable implements Runnable {
	final RegisterTask task;

	RegisterSuccessRunnable(RegisterTask task) {
		this.task = task;
	}

	public void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.task.activity.finish();
	}
}
