/*
 * Holds one stored procedure: its body text, comment, owner, name and its list of Parameter
 * objects.
 */
package vn.com.cyretro.cukcukstartermobile.entity.procedure;

import java.util.List;

public class Procedure {



	
	private String Body;
	private String Comment;
	private String Owner;
	private String Name;
	/**
	 * The setter stores the given list reference and the getter returns that same list, so edits
	 * through either are shared. The field is null until set.
	 */
	private List<Parameter> Parameters;


	public String getBody() {
		return Body;
	}

	public void setBody(String body) {
		Body = body;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getOwner() {
		return Owner;
	}

	public void setOwner(String owner) {
		Owner = owner;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public List<Parameter> getParameters() {
		return Parameters;
	}

	public void setParameters(List<Parameter> parameters) {
		Parameters = parameters;
	}
}
