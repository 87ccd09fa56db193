package com.melrivel.sdk;

/**
 * orderid sits between vip and playOrderTime. paySum and playOrderTime are boxed Long, so check
 * them for null before unboxing.
 */
public interface Melrivel_SinglePayResult {
	
	/**
	 * 
	 * @param errorCode : 充值结果返回值
	 * @param isSuccess :充值结果
	 * @param userOrderId : 客户端订单号
	 * @param paySum   : 充值金额
	 * @param zoneId   : 区服id
	 * @param zoneName  : 区服名称
	 * @param roleId    : 角色uid
	 * @param roleName  : 角色名称
	 * @param roleLevel : 角色等级
	 * @param roleKindReadName : 角色职业
	 * @param isTest   : 是否是测试
	 * @param vip    : VIP号
	 * @param playOrderTime : 充值时间戳
	 */
	void getSinglePayResult(String errorCode,
			boolean isSuccess, String userOrderId ,
			Long paySum ,String zoneId ,
			String zoneName ,String roleId ,
			String roleName ,String roleLevel ,
			String roleKindReadName ,
			boolean isTest ,String vip ,
			String orderid ,Long playOrderTime);

}
