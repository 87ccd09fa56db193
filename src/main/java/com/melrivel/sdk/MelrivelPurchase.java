/*
 * Holds one purchase's product, currency, role, VIP, party and server details as public fields,
 * plus the TID that MelrivelIAP writes after a successful request.
 */
package com.melrivel.sdk;

public class MelrivelPurchase {
	
	// 商品ＩＤ
	public String Product_Id;
	// 商品名称
	public String Product_Name;
	// 商品价格
	public int Product_Price;
	// 商品购买个数
	public int Product_Count;
	// 商品说明
	public String Product_Desc;
	// 货币名
	public String Coin_Name;
	// 货币比率
	public int Coin_Rate;
	// 游戏角色ＩＤ
	public String Role_Id;
	// 游戏角色名
	public String Role_Name;
	// 游戏角色等级
	public String Role_Grade;
	// 游戏角色货币信息
	public String Role_Balance;
	// 当前VIP等级
	public String Vip_Level;
	public String Party_Name;
	// 服务器ID
	public String Server_Id;
	// 服务器名
	public String Server_Name;
	// 구매대행 TID
	public String Purhcase_TID;
	
	/**
	 * Leaves every field at its default, for callers that set the fields directly.
	 */
	public MelrivelPurchase() {
		
	}
	
	public MelrivelPurchase(String ItemID, String ItemName, int ItemPrice, int ItemCount, String ItemDesc, String CoinName,
			int CoinRate, String ServerID, String RoleID, String RoleName, String RoleLv, String RoleBalance, String VipLv, String partyName) {
		Product_Id = ItemID;
		Product_Name = ItemName;
		Product_Price = ItemPrice;
		Product_Count = ItemCount;
		Product_Desc = ItemDesc;
		Coin_Name = CoinName;
		Coin_Rate = CoinRate;
		Role_Id = RoleID;
		Role_Name = RoleName;
		Role_Grade = RoleLv;
		Role_Balance = RoleBalance;
		Vip_Level = VipLv;
		Party_Name = partyName;
		
		Server_Id = ServerID;
		// Server_Name is not a constructor argument but is derived from the ID: ServerID "7" gives
		// "Server_7", and a null ID gives "Server_null".
		Server_Name = "Server_" + ServerID;
	}
}
