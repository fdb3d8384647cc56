/*
 * Describes one parameter of a stored procedure as a mutable bean: a name, a description, an SQL
 * type name, numeric size, precision and scale, a value and a direction. Procedure collects these
 * in its Parameters list.
 */
package vn.com.cyretro.cukcukstartermobile.entity.procedure;

public class Parameter {
    private  String Name;
    private  String Description;
    private String SqlType;
    /**
     * Size, Precision and Scale are primitive ints, so they read 0 until set. Nothing here checks
     * them against SqlType.
     */
    private int Size;
    private int Precision;
    private int Scale;
    /**
     * The value is kept as text whatever SqlType says, so any conversion to the declared type
     * happens wherever the value is used.
     */
    private String Value;
    /**
     * Direction is a bare int with no constants defined here. It reads 0 until setDirection is
     * called.
     */
    private int Direction;






    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSqlType() {
        return SqlType;
    }

    public void setSqlType(String sqlType) {
        SqlType = sqlType;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public int getPrecision() {
        return Precision;
    }

    public void setPrecision(int precision) {
        Precision = precision;
    }

    public int getScale() {
        return Scale;
    }

    public void setScale(int scale) {
        Scale = scale;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }




}
