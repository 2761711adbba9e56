// Stands in for DBFlow's Model interface (DBFlow is not served): a row object that saves itself.
package models;

public interface SavableModel {

    boolean save();
}
