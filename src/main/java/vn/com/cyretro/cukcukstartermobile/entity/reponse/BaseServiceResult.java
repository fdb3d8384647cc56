/*
 * Carries a generic service result: a string payload, paging data, a last-sync timestamp, summary
 * text, error fields, a total and a success flag.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

public class BaseServiceResult {
	private String Data;
	/**
	 * Page and TokenPage have package-private access, unlike the other fields, so classes in this
	 * package can reach them without the accessors.
	 */
	int Page;
	String TokenPage;


	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String getTokenPage() {
		return TokenPage;
	}

	public void setTokenPage(String tokenPage) {
		TokenPage = tokenPage;
	}

	 

	/**
	 * Has two setter overloads, one taking long and one taking Long. A literal or a primitive
	 * argument selects the long version.
	 */
	private long LastSyncDate;

	public void setLastSyncDate(long lastSyncDate) {
		this.LastSyncDate = lastSyncDate;
	}

	public long getLastSyncDate() {
		return LastSyncDate;
	}

	/**
	 * The Long argument is unboxed into the primitive field, so passing null throws a
	 * NullPointerException instead of clearing the value.
	 */
	public void setLastSyncDate(Long lastSyncDate) {
		this.LastSyncDate = lastSyncDate;
	}
	private String SummaryData;
	/**
	 * ErrorType is a primitive int, so it reads 0 when nothing has set it.
	 */
	private int ErrorType;
	private String ErrorMessage;

	public int getErrorType() {
		return ErrorType;
	}

	public void setErrorType(int errorType) {
		ErrorType = errorType;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getSummaryData() {
		return SummaryData;
	}

	public void setSummaryData(String summaryData) {
		SummaryData = summaryData;
	}
	private int Total;

	public int getTotal() {
		return Total;
	}

	public void setTotal(int total) {
		Total = total;
	}

	/**
	 * Success defaults to false, so a result that never sets it reads as failed.
	 */
	private boolean Success;

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean success) {
		Success = success;
	}
}
