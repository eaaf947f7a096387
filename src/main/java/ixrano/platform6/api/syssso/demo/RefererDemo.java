/*
 * Turns a list of URLs into new referer URLs for one user by passing each one through
 * RefererUtils.Encryption; main runs this on one sample URL and prints the result.
 */
package ixrano.platform6.api.syssso.demo;

import ixrano.platform6.api.syssso.filter.RefererUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RefererDemo {

	/**
	 * Output keeps input order with one entry per input URL, so an empty list gives an empty list.
	 * An UnsupportedEncodingException from the encryption call stops the whole loop.
	 */
	public List<String> getNewUrls(List<String> oldUrls , String userId) throws UnsupportedEncodingException {
		List<String> result = new ArrayList<String>();
		for (String url : oldUrls) {
			//根据规则生成新的referer
			String newUrl = RefererUtils.Encryption(url,userId);
			result.add(newUrl);
		}
		return result;
	}

	public static void main(String[] args) throws UnsupportedEncodingException {
		List<String> oldUrls = new ArrayList<String>();
		oldUrls.add("http://192.168.2.124:8080/platform6/ixrano/createsingleflow/createsingleflow/CreateSingleFlowDetail.jsp?entryId=402882fc5d555970015d555b0e8b0219&id=402882fc5d555970015d555b0e160217&executionId=402882205cedbf8d015ceddb95560161.402882fc5d555970015d555b0e8b0219&taskId=402882fc5d555970015d555b12ff0267");

		List<String> newUrls = new RefererDemo().getNewUrls(oldUrls,"admin");

		for(String url : newUrls){
			System.out.println(url);
		}
	}
}
