package obdarex.com.qloveaicore;

/**
 * Stand-in for the AI core's RequestDataResult, which IAICoreInterface.requestDataWithCb returns.
 * The code only passes it on and reads nothing from it, so it carries no members.
 */
public class RequestDataResult {
}
