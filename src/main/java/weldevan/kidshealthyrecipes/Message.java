/*
 * Holds one recipe's name, ingredient text, directions and image file name as plain strings with
 * getters and setters. No value is checked, so a field stays null until it is set.
 */
package weldevan.kidshealthyrecipes;

// One recipe
public class Message {

    private String recipe_name, ingredients, directions, recipe_image;

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getRecipe_image() {
        return recipe_image;
    }

    public void setRecipe_image(String recipe_image) {
        this.recipe_image = recipe_image;
    }
}
