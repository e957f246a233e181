/*
 * Serializable holder for one purchase request, filled through setters and read by payment code
 * such as BaiduSDKs. Each String setter first passes its value to checkNull, which only logs when
 * the value is null, so null is still stored; int setters store their values unchecked. BaiduSDKs
 * puts orderID, productName, price and ratio into its order.
 */
package com.evvavio.sdk;

import java.io.Serializable;

public class YHPayParams implements Serializable {
	/**
	 * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 12L;
	private String productId;// 商品ID
	private String productName;// 产品名称
	private String productDesc;// 产品描述
	private String orderID;// 订单ID

	/**
	 * Whole units: BaiduSDKs multiplies it by 100 to get cents, so 6 is sent as 600.
	 */
	private int price;// 价格
	
	private int buyNum;// 购买数量
	private int coinNum;
	/**
	 * Passed unchanged to the order's setRatio by BaiduSDKs.
	 */
	private int ratio;// 游戏和人民币兑换比例
	private String serverId;// 服务器ID
	private String serverName;// 服务器名
	private String roleId;// 角色ID
	private int roleLevel;// 角色等级
	private String roleName;// 角色姓名
	/**
	 * BaiduSDKs only logs this before payment and does not put it into the order.
	 */
	private String extension;// 透传参数

	private String vip;//VIP等级    
    private String payNotifyUrl;
    private String remark;
    private String type;
   
    // 对传入的空间进行判空处理
	private void checkNull(String value, String msg) {
		// The Throwable is created only to carry the message and is caught at once, so the setter
		// always goes on to assign the value, and a null only produces an error log line.
		try {
			if (value == null)
				throw new Throwable("error:" + msg);
		} catch (Throwable e) {
			YHLogger.getInstance().e(e.getMessage());
		}
	}
	
	//getter and setter
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		checkNull(productId,"productId is null");
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		checkNull(productName,"productName is null");
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		checkNull(productDesc,"productDesc is null");
		this.productDesc = productDesc;
	}

	public void setPrice(int price) {
		// No range check: zero or negative prices are stored as given.
		this.price = price;
	}

	public int getPrice() {
		return price;
	}	

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
		
	public int getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		checkNull(serverId,"serverId is null");
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		checkNull(roleId,"roleId is null");
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		checkNull(roleName,"roleName is null");
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		checkNull(extension,"extension is null");
		this.extension = extension;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
	
	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		checkNull(serverName,"serverName is null");
		this.serverName = serverName;
	}
	
    public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		checkNull(vip, "vip is null");
		this.vip = vip;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		checkNull(payNotifyUrl,"payNotifyUrl is null");
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		// BaiduSDKs sends this as the order's cooperator serial.
		checkNull(orderID, "orderID is null");
		this.orderID = orderID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		checkNull(remark,"remark is null");
		this.remark = remark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		checkNull(type, "type is null");
		this.type = type;
	}

}
