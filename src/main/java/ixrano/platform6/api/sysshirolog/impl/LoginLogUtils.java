/*
 * Records failed logins asynchronously by posting them to the remote security service. failture
 * reads the user, the department's organisation, the IP and the cookie id on the calling thread,
 * where the thread-local holders are filled. It then queues a task on a shared five-thread pool,
 * and the task restores the cookie id in its own thread before posting the user, log base and
 * message. success records nothing.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.LogBase;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.core.shiroSecurity.contextThread.ContextCommonHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;
import javax.ws.rs.core.GenericType;

/**
 * 日志信息记录
 *
 */
public class LoginLogUtils {

	private static final ExecutorService execs;
	static {
		// newFixedThreadPool has five threads and an unbounded queue, so bursts of failures wait
		// in the queue instead of being rejected.
		execs = Executors.newFixedThreadPool(5);
	}

	public static void success() {
		// 登陆成功日志暂不记录
	}

	// 异步记录登录失败日志
	public static void failture(String errorMsg) {
		SysUser user = LogUserHolder.getSysUser();
		// With no user in LogUserHolder, no log is recorded.
		if (user == null) {
			return;
		}
		LogBase lb = new LogBase(RestClientConfig.systemid, user.getId(),
				user.getName(), LogUserHolder.ThreadLocal_DEPT.get().getOrgIdentity(),
				LogUserHolder.getLoginIp());
		// The cookie id is captured here on the request thread, because the pool thread has its
		// own thread-local state.
		execs.execute(new _ansyExecutor(user, lb,
				ContextCommonHolder.getCookeMid(), errorMsg));
	}

	/**
	 * Runs only when an instance is managed by a container; shutdownNow interrupts running posts
	 * and drops queued ones.
	 */
	@PreDestroy
	public void destroy() {
		execs.shutdownNow();
	}

	private static class _ansyExecutor implements Runnable {

		private final SysUser _user;
		private final LogBase lb;
		private final String sid;
		private final String msg;

		public _ansyExecutor(SysUser user, LogBase lb, String sid, String msg) {
			this._user = user;
			this.lb = lb;
			this.sid = sid;
			this.msg = msg;
		}

		@Override
		public void run() {
			Muti3Bean<SysUser, LogBase, String> args = new Muti3Bean<SysUser, LogBase, String>(
					_user, lb, msg);
			// Gives the pool thread the originating request's cookie id while it makes the post.
			ContextCommonHolder.setCookeMid(sid);
			String url = RestClientConfig.getRestHost("syshirosecurity")
					+ "/api/platform6/shiroSecurity/permisstion/"
					+ "recordLoginlog" + "/v1";
			ResponseMsg<Void> responseMsg = RestClient.doPost(
					url,
					args,
					new GenericType<ResponseMsg<Void>>() {
					});

			// A non-200 result is ignored, so a failed log post is not retried.
			if (!"200".equals(responseMsg.getRetCode())) {
				// 日志记录未成功时暂不处理
			}
		}

	}
}
