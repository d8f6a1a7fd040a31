/*
 * Sends word add, update and delete requests to a dictionary management endpoint as form-encoded
 * HTTP POSTs. The base address is read once, in the static initializer, from a properties file on
 * the classpath, and every request URL is that base plus a fixed relative path. If the file cannot
 * be read, the base stays an empty string and the error is only printed. Each request method
 * builds its own HttpClient with short timeouts and names the action in a "method" parameter.
 * Every method prints any exception instead of throwing it, and none reports a result or a
 * response status to the caller.
 */
package net.paoding.dic.util;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.springframework.util.ResourceUtils;

/**
 * 通过 HTTP 向词典管理后台发送词条的增、改、删请求
 */
public class ManagerDicMQ {

	//调用的接口地址
	public static String PAODING_MANAGER_BASSPATH = "";

	static{
		Properties config = new Properties();
		try {
			// ResourceUtils.getFile resolves the classpath resource to a java.io.File, so the
			// properties must exist as a plain file on disk, not as an entry inside a jar.
			FileReader reader = new FileReader(ResourceUtils.getFile("classpath:paoding-dic-home.properties"));
			config.load(reader);
			reader.close();
			// If the key is absent, getProperty returns null and trim throws NullPointerException;
			// neither catch clause handles it, so class initialization fails.
			PAODING_MANAGER_BASSPATH = config.getProperty("paoding.manager.basspath").trim();
			System.out.println("PAODING_MANAGER_BASSPATH = "+PAODING_MANAGER_BASSPATH);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs one add, one update and one delete for client "123456" in that order, so the delete
	 * targets the value the update just set.
	 */
	public static void main(String[] args){
		add("123456","好好");
		System.out.println(">>>> wwww");
		update("123456", "好好", "不好");
		delete("123456","不好");
		System.out.println(">>>>>>>>");
	}
	
	/**
	 * Posts one add request per space-separated part of word, each with its own client and
	 * connection; a failure on one part is printed and the loop moves on to the next part.
	 */
	public static void add(final String clientId,final String word){
		try {
			String Url = PAODING_MANAGER_BASSPATH + "business/word.shtml";
			// Splits on runs of spaces, so "a  b" yields "a", "b". An input of only spaces yields no
			// parts and no request.
			String[] words = word.split(" +");
			// split never returns null, and an empty word yields one empty part, so an empty word
			// is still posted; a leading space, as in " a", yields an empty part and "a".
			if(words!=null&&words.length>0){
				for(String k : words){
				try {
					HttpClient httpConn = new HttpClient();
					HttpConnectionManagerParams clientParams=httpConn.getHttpConnectionManager().getParams();
					// The connect timeout is 300 ms and the socket read timeout is 100 ms; a
					// slower server raises an IOException, which is printed, and the word counts
					// as handled.
					clientParams.setConnectionTimeout(300);
					clientParams.setSoTimeout(100);
					PostMethod post = new PostMethod(Url);
					NameValuePair methodc = new NameValuePair("method","add");
					NameValuePair clientIdc = new NameValuePair("clientId", clientId.trim());
					//传递参数
					NameValuePair wordc = new NameValuePair("word", URLEncoder.encode(k.trim(), "UTF-8"));
					// The word has already been percent-encoded above, and the form body encodes
					// it again, so the server receives it encoded twice.
					post.setRequestBody(new NameValuePair[] {methodc,clientIdc,wordc});
					post.getParams().setContentCharset("UTF-8");
					try {
						httpConn.executeMethod(post);
					} catch (HttpException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						// Releasing the connection in finally returns it even when execution
						// throws; the response body is never read.
						post.releaseConnection();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Posts a single update carrying the old and the new word; unlike add, neither value is split,
	 * so a value with spaces is sent whole.
	 */
	public static void update(String clientId,String oword,String nword){
		try {
			// The trailing question mark only adds an empty query string; all parameters travel in
			// the POST body.
			String Url = PAODING_MANAGER_BASSPATH + "business/word.shtml?";
			HttpClient httpConn = new HttpClient();
			HttpConnectionManagerParams clientParams=httpConn.getHttpConnectionManager().getParams();
			clientParams.setConnectionTimeout(300);
			clientParams.setSoTimeout(100);
			PostMethod post = new PostMethod(Url);
			NameValuePair methodc = new NameValuePair("method","update");
			// A null clientId, oword or nword throws NullPointerException at trim, which the outer
			// catch prints before any request is sent.
			NameValuePair clientIdc = new NameValuePair("clientId", clientId.trim());
			//传递参数
			NameValuePair oworder = new NameValuePair("oword", URLEncoder.encode(oword.trim(), "UTF-8"));
			NameValuePair nworder = new NameValuePair("nword", URLEncoder.encode(nword.trim(), "UTF-8"));
			post.setRequestBody(new NameValuePair[] {methodc,clientIdc,oworder,nworder});
			post.getParams().setContentCharset("UTF-8");
			try {
				httpConn.executeMethod(post);
			} catch (HttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				post.releaseConnection();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Posts one delete for the whole trimmed word, with the same timeouts, encoding and error
	 * handling as update.
	 */
	public static void delete(String clientId,String word){
		try {
			String Url = PAODING_MANAGER_BASSPATH + "business/word.shtml?";
			HttpClient httpConn = new HttpClient();
			HttpConnectionManagerParams clientParams=httpConn.getHttpConnectionManager().getParams();
			clientParams.setConnectionTimeout(300);
			clientParams.setSoTimeout(100);
			PostMethod post = new PostMethod(Url);
			NameValuePair methodc = new NameValuePair("method","delete");
			NameValuePair clientIdc = new NameValuePair("clientId", clientId.trim());
			NameValuePair wordr = new NameValuePair("word", URLEncoder.encode(word.trim(), "UTF-8"));
			post.setRequestBody(new NameValuePair[] {methodc,clientIdc,wordr});
			post.getParams().setContentCharset("UTF-8");
			try {
				httpConn.executeMethod(post);
			} catch (HttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				post.releaseConnection();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
